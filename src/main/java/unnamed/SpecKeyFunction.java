package unnamed;

/** One of the indexed conversion functions that ValueTable pairs into specs. */
public final class SpecKeyFunction {
    public final int index;

    public SpecKeyFunction(int index) {
        this.index = index;
    }
}
