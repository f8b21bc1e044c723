/*
 * Resolves a family name to a Typeface in three tiers: a name in the fixed system set is created
 * directly, otherwise fonts/<family>.ttf and then fonts/<family>.otf are tried from the assets,
 * and if both fail the default face is returned. The constructor loads the mono, sans and UI
 * families once and derives bold, italic and bold-italic mono and bold UI from those loaded faces.
 * typefaceFor reuses the three preloaded faces for their configured names and loads any other name
 * afresh on each call.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Set;

// Mono, sans and UI faces from family names: a system family, else a font in assets/fonts, else the
// system face.
public final class TypefaceSet {
    private static final Set<String> SYSTEM_FAMILIES = Set.of("sans-serif", "sans-serif-condensed",
            "sans-serif-medium", "sans-serif-light", "serif", "monospace", "serif-monospace", "casual", "cursive");
    public final AssetManager assets;
    public final String monoFamily;
    public final String sansFamily;
    public final String uiFamily;
    public final Typeface mono;
    public final Typeface monoBold;
    public final Typeface monoItalic;
    public final Typeface monoBoldItalic;
    public final Typeface sans;
    public final Typeface ui;
    public final Typeface uiBold;

    public TypefaceSet(AssetManager assets, String monoFamily, String sansFamily, String uiFamily) {
        this.assets = assets;
        this.monoFamily = monoFamily;
        this.sansFamily = sansFamily;
        this.uiFamily = uiFamily;
        this.mono = load(monoFamily);
        this.monoBold = Typeface.create(mono, Typeface.BOLD);
        this.monoItalic = Typeface.create(mono, Typeface.ITALIC);
        this.monoBoldItalic = Typeface.create(mono, Typeface.BOLD_ITALIC);
        this.sans = load(sansFamily);
        this.ui = load(uiFamily);
        this.uiBold = Typeface.create(ui, Typeface.BOLD);
    }

    /**
     * Names compare exactly and case-sensitively, and a null family throws at the first equals.
     */
    public Typeface typefaceFor(String family) {
        if (family.equals(monoFamily)) return mono;
        if (family.equals(sansFamily)) return sans;
        if (family.equals(uiFamily)) return ui;
        return load(family);
    }

    private Typeface load(String family) {
        if (SYSTEM_FAMILIES.contains(family)) {
            return Typeface.create(family, Typeface.NORMAL);
        }
        // A missing asset surfaces as a RuntimeException from createFromAsset, so the .otf path is
        // tried only after the .ttf one fails.
        for (String extension : new String[] {".ttf", ".otf"}) {
            try {
                return Typeface.createFromAsset(assets, "fonts/" + family + extension);
            } catch (RuntimeException notFound) {
                // try the next extension
            }
        }
        return Typeface.DEFAULT;
    }
}
