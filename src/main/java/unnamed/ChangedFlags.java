package unnamed;

/**
 * Changed flags hold bit 0 (force) and three bits per parameter from bit 1; a parameter whose two
 * low bits are both set (static) is passed on as the same (low bit only).
 */
public final class ChangedFlags {
    private static final int LOW_BITS = 0x12492492;

    private ChangedFlags() {}

    public static int update(int flags) {
        int staticParams = flags & LOW_BITS & flags >> 1;
        return flags & ~(staticParams << 1);
    }
}
