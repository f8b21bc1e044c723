package unnamed;

/** Packs min/max width and height in 16 bits each; 0xFFFF stands for Integer.MAX_VALUE (unbounded). */
public final class ConstraintsFactory {
    static final int INFINITE = 0xFFFF;

    private ConstraintsFactory() {}

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    private static long field(int value) {
        return Math.min(value, INFINITE);
    }
}
