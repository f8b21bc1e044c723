/*
 * Holds one int of flags, the value returned by RuntimeHolder.getScopeHolder.
 */
package unnamed;

public final class ScopeHolder {
    public final int flags;

    public ScopeHolder(int flags) {
        this.flags = flags;
    }
}
