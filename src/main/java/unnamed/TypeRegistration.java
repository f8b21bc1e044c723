package unnamed;

public final class TypeRegistration implements ValueWriter {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Class<TaggedValue> firstType = TaggedValue.class;
        Class<TaggedValue> secondType = TaggedValue.class;
        Class<TaggedValue> thirdType = TaggedValue.class;
        BindingUtils.finish(BindingUtils.withType(TaggedValue.class, BindingUtils.tagged(BindingUtils.withType(thirdType, BindingUtils.tagged(BindingUtils.withType(secondType, BindingUtils.tagged(BindingUtils.withType(firstType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        if (object == null) {
            WriterContext context = (WriterContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
