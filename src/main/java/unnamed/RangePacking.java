/*
 * Reads the start from bits 32 to 62 of a packed range and drops the top bit.
 */
package unnamed;

public final class RangePacking {
    private RangePacking() {}

    public static int start(long range) {
        return (int) (range >> 32) & 0x7FFFFFFF;
    }
}
