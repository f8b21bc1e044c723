package unnamed;

/** A text range is packed as start << 32 | end. */
public final class TextRanges {
    private TextRanges() {}

    public static int end(long range) {
        return (int) (range & 0xffffffffL);
    }
}
