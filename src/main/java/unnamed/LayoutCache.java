/*
 * Holds the font resolver, density and direction that layouts are measured with, plus an optional
 * store of results. The three-argument constructor uses a capacity of 8.
 */
package unnamed;

public final class LayoutCache {
    public final FontResolver fontResolver;
    public final DensityInfo density;
    public final Direction direction;
    public final ResultStore storage;

    public LayoutCache(FontResolver fontResolver, DensityInfo density, Direction direction) {
        this(fontResolver, density, direction, 8);
    }

    /** A capacity of 0 keeps no results. */
    public LayoutCache(FontResolver fontResolver, DensityInfo density, Direction direction, int capacity) {
        this.fontResolver = fontResolver;
        this.density = density;
        this.direction = direction;
        // A negative capacity also leaves storage null, so code that uses storage must check for
        // null first.
        this.storage = capacity > 0 ? new ResultStore(capacity) : null;
    }
}
