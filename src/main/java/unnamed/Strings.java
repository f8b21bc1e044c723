/*
 * Joins three strings with +, where a null part shows as the text null.
 */
package unnamed;

public final class Strings {
    private Strings() {}

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
