/*
 * Immutable set of four int colors for the review diff: background, line text, hunk text and
 * overflow text.
 */
package unnamed;

public final class DiffTheme {
    public final int backgroundColor;
    public final int textColor;
    public final int hunkTextColor;
    public final int overflowTextColor;

    public DiffTheme(int backgroundColor, int textColor, int hunkTextColor, int overflowTextColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.hunkTextColor = hunkTextColor;
        this.overflowTextColor = overflowTextColor;
    }
}
