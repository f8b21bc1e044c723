package unnamed;

// Break positions of a line: breaks[0] is 0, each later one is where a new line of the text starts.
public final class LineSegments {
    public final int[] breaks;

    public LineSegments(int[] breaks) {
        this.breaks = breaks;
    }
}
