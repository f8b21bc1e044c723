/*
 * A single shared ValueWriter whose encode always throws: NullPointerException when value is null,
 * ClassCastException otherwise. Its static block registers a nested field binding on ValueTarget
 * with tags 1, 2 and 3.
 */
package unnamed;

public final class ValueWriterSingleton implements ValueWriter {
    public static final ValueWriterSingleton INSTANCE = new ValueWriterSingleton();

    @Override
    public final void encode(Object value, Object input) {
        if (value == null) {
            ValueWrapper wrapper = (ValueWrapper) input;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        FieldTag firstMapper = new FieldTag(1);
        BindingUtils.register(BindingUtils.field(ValueTarget.class, BindingUtils.tag(BindingUtils.field(ValueTarget.class, BindingUtils.tag(BindingUtils.field(ValueTarget.class, firstMapper), 2)), 3)));
    }
}
