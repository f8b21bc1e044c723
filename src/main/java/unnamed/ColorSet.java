/*
 * Picks the container colour from the enabled state; for example, container(false) returns
 * disabledContainerColor.
 */
package unnamed;

/** Container colours as colour longs. */
public final class ColorSet {
    public final long containerColor;
    public final long disabledContainerColor;

    public ColorSet(long containerColor, long disabledContainerColor) {
        this.containerColor = containerColor;
        this.disabledContainerColor = disabledContainerColor;
    }

    public long container(boolean enabled) {
        return enabled ? containerColor : disabledContainerColor;
    }
}
