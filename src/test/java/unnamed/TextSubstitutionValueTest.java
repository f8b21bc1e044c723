/*
 * Checks that the substitution value's equality, hash and string form take in its original text,
 * substitution text, showing flag and layout cache.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class TextSubstitutionValueTest {
    /**
     * The flag and the cache are set after construction, since the constructor takes only the two
     * texts.
     */
    private static TextSubstitutionValue value(String substitution, boolean showing, LayoutCache cache) {
        TextSubstitutionValue value = new TextSubstitutionValue(new AnnotatedText("a", List.of()), new AnnotatedText(substitution, List.of()));
        value.isShowingSubstitution = showing;
        value.layoutCache = cache;
        return value;
    }

    @Test
    public void equalityAndHashReadEveryField() {
        LayoutCache cache = new LayoutCache(new FontResolver(), new DensityInfo(1f, 1f), Direction.LTR);
        TextSubstitutionValue value = value("b", true, cache);
        assertEquals(value, value("b", true, cache));
        assertEquals(value.hashCode(), value("b", true, cache).hashCode());
        assertNotEquals(value, value("c", true, cache));
        assertNotEquals(value, value("b", false, cache));
        assertNotEquals(value.hashCode(), value("b", false, cache).hashCode());
        assertNotEquals(value, value("b", true, null));
        // Adding a cache raises the hash by exactly the cache's own hash, so the cache enters as
        // the last term with multiplier one.
        assertEquals(value("b", false, null).hashCode() + cache.hashCode(), value("b", false, cache).hashCode());
        assertEquals("TextSubstitutionValue(original=a, substitution=b, isShowingSubstitution=false, layoutCache=null)",
                value("b", false, null).toString());
    }
}
