package unnamed;

import java.util.List;

// A measured width with the item and segments it was measured from.
public final class CachedWidth {
    public final DiffItem item;
    public final List<DiffLine> segments;
    public final float width;

    public CachedWidth(DiffItem item, List<DiffLine> segments, float width) {
        this.item = item;
        this.segments = segments;
        this.width = width;
    }
}
