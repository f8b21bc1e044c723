/*
 * A Modifier carrying a weight and a fill flag, both fixed at construction.
 */
package unnamed;

public final class WeightedModifier implements Modifier {
    public final boolean fill;
    public final float weight;

    public WeightedModifier(boolean fill, float weight) {
        this.fill = fill;
        this.weight = weight;
    }
}
