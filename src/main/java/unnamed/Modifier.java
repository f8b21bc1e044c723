package unnamed;

/** An element of a modifier chain; chain puts the given modifier after this one. */
public interface Modifier {
    default Modifier chain(Modifier next) {
        return new ChainedModifier(this, next);
    }
}
