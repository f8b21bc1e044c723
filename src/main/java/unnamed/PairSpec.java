package unnamed;

/** A key function and a value function. */
public final class PairSpec {
    public final Object keyFunction;
    public final Object valueFunction;

    public PairSpec(Object keyFunction, Object valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }
}
