package unnamed;

public final class TypeRegistration implements ValueWriter {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        BindingUtils.register(BindingUtils.field(TaggedValue.class, BindingUtils.tag(BindingUtils.field(TaggedValue.class, BindingUtils.tag(BindingUtils.field(TaggedValue.class, BindingUtils.tag(BindingUtils.field(TaggedValue.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object wrapper) {
        if (value == null) {
            ValueWrapper valueWrapper = (ValueWrapper) wrapper;
            throw null;
        }
        throw new ClassCastException();
    }
}
