package unnamed;

/** One of the indexed conversion functions that ValueTable pairs into specs. */
public final class SpecValueFunction {
    public final int index;

    public SpecValueFunction(int index) {
        this.index = index;
    }
}
