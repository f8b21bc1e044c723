/*
 * Bundles every input of a paragraph layout and gives two strengths of equality. sameLayout
 * ignores style attributes that do not affect measurement, while equals also requires equal
 * styles.
 */
package unnamed;

import java.util.List;

public final class LayoutParams {
    public final AnnotatedText text;
    public final StyleSpec style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final DensityInfo density;
    public final Direction direction;
    public final FontResolver fontResolver;
    public final long constraints;

    public LayoutParams(AnnotatedText text, StyleSpec style, List placeholders, int maxLines, boolean softWrap,
            int overflow, DensityInfo density, Direction direction, FontResolver fontResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.direction = direction;
        this.fontResolver = fontResolver;
        this.constraints = constraints;
    }

    /** Equal in all but the attributes of the style that do not change the layout. */
    public boolean sameLayout(LayoutParams other) {
        // The font resolver is compared by identity and the direction with ==. Everything else is
        // compared by value, and the style through its own sameLayout. other must not be null.
        return text.equals(other.text) && style.sameLayout(other.style) && placeholders.equals(other.placeholders)
                && maxLines == other.maxLines && softWrap == other.softWrap && overflow == other.overflow
                && density.equals(other.density) && direction == other.direction
                && fontResolver == other.fontResolver && constraints == other.constraints;
    }

    @Override
    public boolean equals(Object other) {
        // Two params that differ only in a style attribute not affecting layout give true from
        // sameLayout but false here.
        return other instanceof LayoutParams && sameLayout((LayoutParams) other) && style.equals(((LayoutParams) other).style);
    }

    @Override
    public int hashCode() {
        // Only text, constraints and maxLines feed the hash. Both sameLayout and equals require
        // those three to match, so any two equal params hash alike, as HashMap and HashSet need.
        return (text.hashCode() * 31 + Long.hashCode(constraints)) * 31 + maxLines;
    }
}
