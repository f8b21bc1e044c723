package unnamed;

public final class BindingUtils {
    private BindingUtils() {}

    /** Folds a float field into a running hash: (hash + field's hash) * multiplier. */
    public static int d(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
