package unnamed;

import java.util.Objects;

// A highlighted piece of a line. Style bits: 1 is italic, 2 is bold, 4 is underline. A null color
// uses the theme's text color.
public final class DiffLine {
    public final String text;
    public final int style;
    public final Integer color;

    public DiffLine(String text, int style, Integer color) {
        this.text = text;
        this.style = style;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DiffLine other && text.equals(other.text) && style == other.style && Objects.equals(color, other.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, style, color);
    }
}
