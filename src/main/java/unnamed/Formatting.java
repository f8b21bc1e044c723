/*
 * Concatenates text with two floats in Java's default float text form.
 */
package unnamed;

public final class Formatting {
    private Formatting() {}

    public static String join(String prefix, float first, String separator, float second, String suffix) {
        // For example, join("(", 1.5f, ", ", 2f, ")") gives "(1.5, 2.0)".
        return prefix + first + separator + second + suffix;
    }
}
