/*
 * Builds strings from alternating text and numbers. start appends two floats between three strings
 * and returns the open builder, which finish or finishWithInt completes with one more number and a
 * suffix. concat joins its parts with no separator.
 */
package unnamed;

public final class StringFormat {
    private StringFormat() {}

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder start(String first, float firstValue, String second, float secondValue, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstValue).append(second).append(secondValue).append(third);
        return builder;
    }

    public static String finish(StringBuilder builder, float value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishWithInt(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
