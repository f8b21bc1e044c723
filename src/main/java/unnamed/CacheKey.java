/*
 * A map key for layout params that compares them with sameLayout and hashes them with their own
 * hashCode.
 */
package unnamed;

public final class CacheKey {
    public final LayoutParams params;

    public CacheKey(LayoutParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && params.sameLayout(((CacheKey) other).params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }
}
