package unnamed;

/** One of the indexed conversion functions that ValueTable pairs into specs. */
public final class KeyFunction {
    public final int index;

    public KeyFunction(int index) {
        this.index = index;
    }
}
