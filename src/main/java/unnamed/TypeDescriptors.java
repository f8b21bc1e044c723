/*
 * Prebuilt type descriptions for boolean, nullable float and string, each with no converter or
 * arguments. The helpers build one that has either a converter and no type arguments, or type
 * arguments and no converter.
 */
package unnamed;

import java.util.List;

public final class TypeDescriptors {
    public static final TypeArgument BOOLEAN = new TypeArgument(Boolean.class, false, null, List.of());
    public static final TypeArgument NULLABLE_FLOAT = new TypeArgument(Float.class, true, null, List.of());
    public static final TypeArgument STRING = new TypeArgument(String.class, false, null, List.of());

    private TypeDescriptors() {}

    public static TypeArgument withConverter(Class<?> type, boolean nullable, Object converter) {
        return new TypeArgument(type, nullable, converter, List.of());
    }

    public static TypeArgument withArguments(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        return new TypeArgument(type, nullable, null, arguments);
    }
}
