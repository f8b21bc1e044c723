/*
 * concat appends each extra part to first in order; with no extra parts it returns first's text
 * alone.
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {}

    public static String concat(String first, String... rest) {
        StringBuilder builder = new StringBuilder(first);
        for (String part : rest) {
            builder.append(part);
        }
        return builder.toString();
    }
}
