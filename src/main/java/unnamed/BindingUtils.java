package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Field-tag bindings that the encoders' static blocks build and register per model class. */
public final class BindingUtils {
    public static final Map<Class<?>, Binding> registered = new ConcurrentHashMap<>();

    private BindingUtils() {}

    public record Binding(Class<?> type, FieldTag tag) {}

    public static Binding field(Class<?> type, FieldTag tag) {
        return new Binding(type, tag);
    }

    public static FieldTag tag(Binding inner, int tag) {
        return new FieldTag(tag, inner);
    }

    public static void register(Binding binding) {
        registered.put(binding.type(), binding);
    }

    /** Folds a float field into a running hash: (hash + field's hash) * multiplier. */
    public static int foldHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
