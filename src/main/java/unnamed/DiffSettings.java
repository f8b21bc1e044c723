/*
 * Mutable bundle of diff font families, text sizes, insets and the skipMeasure flag, with value
 * equality over all twelve public fields; callers change it by assigning fields directly.
 */
package unnamed;

import java.util.Objects;

// Fonts, sizes (px) and insets of the review diff. skipMeasure makes measuring clear its caches.
public final class DiffSettings {
    public String monoFontFamily = "monospace";
    public String sansFontFamily = "sans-serif";
    public String uiFontFamily = "sans-serif";
    public String lineFontFamily = "monospace";
    public String hunkFontFamily = "monospace";
    /**
     * Line text defaults to 12f px and hunk headers to 11f px, one px smaller.
     */
    public float textSize = 12f;
    public float hunkTextSize = 11f;
    /**
     * The four spacing fields and skipMeasure are left unset, so they start at 0f and false.
     */
    public float startInset;
    public float endInset;
    public float padding;
    public float buttonInset;
    public boolean skipMeasure;

    @Override
    public boolean equals(Object o) {
        // Floats are compared with ==, so a NaN size never equals itself and 0f equals -0f; the
        // family strings are dereferenced, so a null family here throws NullPointerException.
        return o instanceof DiffSettings other && monoFontFamily.equals(other.monoFontFamily)
                && sansFontFamily.equals(other.sansFontFamily) && uiFontFamily.equals(other.uiFontFamily)
                && lineFontFamily.equals(other.lineFontFamily) && hunkFontFamily.equals(other.hunkFontFamily)
                && textSize == other.textSize && hunkTextSize == other.hunkTextSize && startInset == other.startInset
                && endInset == other.endInset && padding == other.padding && buttonInset == other.buttonInset
                && skipMeasure == other.skipMeasure;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, boxing each float and boolean.
        return Objects.hash(monoFontFamily, sansFontFamily, uiFontFamily, lineFontFamily, hunkFontFamily, textSize,
                hunkTextSize, startInset, endInset, padding, buttonInset, skipMeasure);
    }
}
