package unnamed;

import java.util.List;

public final class TypeDescriptors {
    public static final TypeArgument k = new TypeArgument(Boolean.class, false, null, List.of());
    public static final TypeArgument f = new TypeArgument(Float.class, true, null, List.of());
    public static final TypeArgument i = new TypeArgument(String.class, false, null, List.of());

    private TypeDescriptors() {}

    public static TypeArgument a(Class<?> type, boolean nullable, Object converter) {
        return new TypeArgument(type, nullable, converter, List.of());
    }

    public static TypeArgument b(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        return new TypeArgument(type, nullable, null, arguments);
    }
}
