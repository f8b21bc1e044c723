package unnamed;

/** One of the indexed conversion functions that ValueTable pairs into specs. */
public final class ValueFunction {
    public final int index;

    public ValueFunction(int index) {
        this.index = index;
    }
}
