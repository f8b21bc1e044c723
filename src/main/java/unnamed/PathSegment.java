package unnamed;

/** A segment of a path; kind tells the segment families apart. */
public abstract class PathSegment {
    public final int kind;

    protected PathSegment(int kind) {
        this.kind = kind;
    }
}
