/*
 * Joins two modifiers into one, keeping the outer one and the inner one as given.
 */
package unnamed;

public final class ChainedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public ChainedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
