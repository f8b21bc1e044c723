/*
 * Holds a span's character attributes and splits comparison in two. sameAppearance compares only
 * colour and background, while sameLayout compares the other seven fields, so the two checks
 * together cover all nine. Nullable attributes compare through Objects.equals, so two nulls count
 * as equal.
 */
package unnamed;

import java.util.Objects;

/** Character attributes of a StyleSpec; sizes and spacings are float bits (sp, em), colours colour longs. */
public final class SpanStyleSpec {
    public final long color;
    public final long fontSize;
    public final Integer fontWeight;
    public final Boolean italic;
    public final String fontFamily;
    public final long letterSpacing;
    public final long background;
    public final LocaleSet locales;
    public final String fontFeatures;

    public SpanStyleSpec(long color, long fontSize, Integer fontWeight, Boolean italic, String fontFamily,
            long letterSpacing, long background, LocaleSet locales, String fontFeatures) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.italic = italic;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.locales = locales;
        this.fontFeatures = fontFeatures;
    }

    public boolean sameAppearance(SpanStyleSpec other) {
        return color == other.color && background == other.background;
    }

    public boolean sameLayout(SpanStyleSpec other) {
        // fontSize and letterSpacing compare their stored bits, so 0.0 and -0.0 count as different
        // while identical NaN bits count as equal.
        return fontSize == other.fontSize && Objects.equals(fontWeight, other.fontWeight)
                && Objects.equals(italic, other.italic) && Objects.equals(fontFamily, other.fontFamily)
                && letterSpacing == other.letterSpacing && Objects.equals(locales, other.locales)
                && Objects.equals(fontFeatures, other.fontFeatures);
    }
}
