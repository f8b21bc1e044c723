package unnamed;

import java.util.List;

/** A property's type: its class, nullability, the converter for it and its type arguments. */
public final class TypeArgument {
    public final Class<?> type;
    public final boolean nullable;
    public final Object converter;
    public final List<TypeArgument> arguments;

    public TypeArgument(Class<?> type, boolean nullable, Object converter, List<TypeArgument> arguments) {
        this.type = type;
        this.nullable = nullable;
        this.converter = converter;
        this.arguments = arguments;
    }
}
