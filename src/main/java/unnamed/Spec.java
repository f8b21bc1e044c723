package unnamed;

/** A key function and a value function with the mode they run in. */
public final class Spec {
    public final Object keyFunction;
    public final int mode;
    public final Object valueFunction;

    public Spec(Object keyFunction, int mode, Object valueFunction) {
        this.keyFunction = keyFunction;
        this.mode = mode;
        this.valueFunction = valueFunction;
    }
}
