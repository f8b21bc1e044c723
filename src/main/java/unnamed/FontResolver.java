/*
 * Stores typefaces by family name and builds a styled typeface from a family, weight and italic
 * flag. A registered family takes precedence over the platform one of the same name.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Resolves typefaces by family; a registered font makes layouts measured before it stale. */
public final class FontResolver {
    private final Map<String, Typeface> families = new HashMap<>();
    /**
     * Counts registrations, so a caller that saved an earlier value can tell that a font was
     * registered since.
     */
    public int generation;

    public void register(String family, Typeface typeface) {
        families.put(family, typeface);
        generation++;
    }

    public Typeface resolve(String family, int weight, boolean italic) {
        Typeface base = families.get(family);
        if (base == null) {
            // An unregistered family falls back to the platform's typeface for that name in normal
            // style.
            base = Typeface.create(family, Typeface.NORMAL);
        }
        // This weight-and-italic overload of Typeface.create needs API level 28.
        return Typeface.create(base, weight, italic);
    }
}
