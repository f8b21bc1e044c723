/*
 * Appends two floats with a separator and a suffix; for example 1.5, ", ", 2.0, ")" gives "1.5,
 * 2.0)".
 */
package unnamed;

public final class BuilderAppender {
    private BuilderAppender() {}

    public static void appendPair(StringBuilder builder, float first, String separator, float second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }
}
