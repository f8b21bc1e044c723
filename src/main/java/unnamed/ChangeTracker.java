package unnamed;

/** Span ranges recorded before an edit that replaced deletedLength characters after threshold. */
public final class ChangeTracker {
    public final RangeTable ranges;
    public final int threshold;
    public final int deletedLength;
    public final int insertedLength;

    public ChangeTracker(RangeTable ranges, int threshold, int deletedLength, int insertedLength) {
        this.ranges = ranges;
        this.threshold = threshold;
        this.deletedLength = deletedLength;
        this.insertedLength = insertedLength;
    }

    public int correction() {
        return deletedLength - insertedLength;
    }
}
