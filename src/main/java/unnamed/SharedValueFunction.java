package unnamed;

/** The shared conversion function that ValueTable's only default-built pair uses. */
public final class SharedValueFunction {
    public static final SharedValueFunction DEFAULT = new SharedValueFunction();

    private SharedValueFunction() {}
}
