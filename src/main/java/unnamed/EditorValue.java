package unnamed;

public final class EditorValue {
    /** Packed as TextRanges packs ranges. */
    public final long selection;

    public EditorValue(long selection) {
        this.selection = selection;
    }
}
