/*
 * Pairs the params of a layout with the measured paragraph and its size packed into a long. boxAt
 * reads a character's box from the paragraph.
 */
package unnamed;

import android.graphics.RectF;

public final class LayoutResult {
    public final LayoutParams params;
    public final ParagraphLayout layout;
    public final long size;

    public LayoutResult(LayoutParams params, ParagraphLayout layout, long size) {
        this.params = params;
        this.layout = layout;
        this.size = size;
    }

    public RectF boxAt(int offset) {
        return layout.boxAt(offset);
    }

    @Override
    public boolean equals(Object other) {
        // The layout is compared by identity, so results from two separate measurements are
        // unequal even with equal params.
        return other instanceof LayoutResult && params.equals(((LayoutResult) other).params)
                && layout == ((LayoutResult) other).layout && size == ((LayoutResult) other).size;
    }

    @Override
    public int hashCode() {
        // The identity rule for layout keeps this hash consistent with equals, since the same
        // layout object always gives the same hashCode.
        return (params.hashCode() * 31 + layout.hashCode()) * 31 + Long.hashCode(size);
    }
}
