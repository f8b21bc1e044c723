/*
 * Reads the four 16-bit fields that ConstraintsFactory.create packs into a long. A field holding
 * INFINITE comes back as Integer.MAX_VALUE, which is the unbounded case.
 */
package unnamed;

public final class ConstraintsMath {
    private ConstraintsMath() {}

    public static boolean same(long a, long b) {
        // Compares the whole long, so all four fields must match.
        return a == b;
    }

    public static int minWidth(long constraints) {
        return field(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return field(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return field(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return field(constraints, 48);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    private static int field(long constraints, int shift) {
        // Unsigned shift, then mask; for example, maxWidth of create(0, 100, 0, Integer.MAX_VALUE)
        // gives (c >>> 16) & 0xFFFF = 100.
        int value = (int) (constraints >>> shift) & ConstraintsFactory.INFINITE;
        return value == ConstraintsFactory.INFINITE ? Integer.MAX_VALUE : value;
    }
}
