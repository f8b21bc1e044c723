/*
 * Tests the lowest bit of a flags word, which marks an entry as deleted.
 */
package unnamed;

public final class RangeBits {
    public static final long DELETED = 1L;

    private RangeBits() {}

    public static boolean isDeleted(long flags) {
        return (flags & DELETED) != 0;
    }
}
