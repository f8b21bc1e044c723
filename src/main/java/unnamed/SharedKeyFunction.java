package unnamed;

/** The shared conversion function that ValueTable's only default-built pair uses. */
public final class SharedKeyFunction {
    public static final SharedKeyFunction DEFAULT = new SharedKeyFunction();

    private SharedKeyFunction() {}
}
