/*
 * Shared ValueWriter whose class initialisation registers an EncodedField descriptor chain with
 * BindingUtils; encode always throws.
 */
package unnamed;

public final class NullCheckValidator implements ValueWriter {
    public static final NullCheckValidator INSTANCE = new NullCheckValidator();

    // Registers the field descriptor chain with tags 1 to 5.
    static {
        Class<EncodedField> firstType = EncodedField.class;
        Class<EncodedField> secondType = EncodedField.class;
        Class<EncodedField> thirdType = EncodedField.class;
        Class<EncodedField> fourthType = EncodedField.class;
        BindingUtils.register(BindingUtils.field(EncodedField.class,
                BindingUtils.tag(BindingUtils.field(fourthType,
                        BindingUtils.tag(BindingUtils.field(thirdType,
                                BindingUtils.tag(BindingUtils.field(secondType,
                                        BindingUtils.tag(BindingUtils.field(firstType, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object target, Object status) {
        if (target == null) {
            ValueWrapper wrapper = (ValueWrapper) status;
            throw null;
        }
        throw new ClassCastException();
    }
}
