/*
 * Folds a boolean into a running hash.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {}

    public static int combine(int hash, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so combine(0, 31, true) is
        // 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
