package unnamed;

public final class ValueWriterSingleton implements ValueWriter {
    public static final ValueWriterSingleton INSTANCE = new ValueWriterSingleton();

    @Override
    public final void write(Object value, Object input) {
        // Every path throws: a null value raises NullPointerException through throw null, and
        // anything else raises ClassCastException.
        if (value == null) {
            ValueWrapper wrapper = (ValueWrapper) input;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ValueMapper firstMapper = new ValueMapper(1);
        BindingUtils.t(BindingUtils.l(ValueTarget.class, BindingUtils.q(BindingUtils.l(ValueTarget.class, BindingUtils.q(BindingUtils.l(ValueTarget.class, firstMapper), 2)), 3)));
    }
}
