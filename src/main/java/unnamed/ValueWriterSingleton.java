package unnamed;

public final class ValueWriterSingleton implements ValueWriter {
    public static final ValueWriterSingleton INSTANCE = new ValueWriterSingleton();

    @Override
    public final void encode(Object value, Object input) {
        // Every path throws: a null value raises NullPointerException through throw null, and
        // anything else raises ClassCastException.
        if (value == null) {
            ValueWrapper wrapper = (ValueWrapper) input;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        BindingUtils.register(BindingUtils.field(ValueTarget.class, BindingUtils.tag(BindingUtils.field(ValueTarget.class, BindingUtils.tag(BindingUtils.field(ValueTarget.class, new FieldTag(1)), 2)), 3)));
    }
}
