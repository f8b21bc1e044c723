/*
 * Holds one int of flags that is fixed at construction.
 */
package unnamed;

public final class ParamSlot {
    public final int flags;

    public ParamSlot(int flags) {
        this.flags = flags;
    }
}
