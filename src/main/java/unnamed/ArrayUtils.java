/*
 * Copies an array into a LinkedHashSet, which keeps first-seen order and drops duplicates.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> Set<T> toSet(T[] values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }
}
