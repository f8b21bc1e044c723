/*
 * Exposes a single ValueWriter instance. Its static initializer registers TaggedValue with field
 * tags 1 through 4 nested inside each other. encode throws in both branches: throw null raises
 * NullPointerException for a null object, and anything else raises ClassCastException.
 */
package unnamed;

public final class TypeRegistration implements ValueWriter {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Class<TaggedValue> firstType = TaggedValue.class;
        Class<TaggedValue> secondType = TaggedValue.class;
        Class<TaggedValue> thirdType = TaggedValue.class;
        // Builds from the inside out: FieldTag(1) first, then wrapped with tags 2, 3 and 4.
        BindingUtils.register(BindingUtils.field(TaggedValue.class, BindingUtils.tag(BindingUtils.field(thirdType, BindingUtils.tag(BindingUtils.field(secondType, BindingUtils.tag(BindingUtils.field(firstType, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        if (object == null) {
            ValueWrapper context = (ValueWrapper) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
