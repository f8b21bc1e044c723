package unnamed;

public final class ThreeFieldMessageEncoder implements ValueWriter {
    public static final ThreeFieldMessageEncoder INSTANCE = new ThreeFieldMessageEncoder();

    static {
        // Same nesting with three levels. The innermost field takes IntEncoderAlt(1), and tags 2
        // and 3 wrap it.
        BindingUtils.register(
            BindingUtils.typedField(
                ThreeFieldMessage.class,
                BindingUtils.typedTag(
                    BindingUtils.typedField(
                        ThreeFieldMessage.class,
                        BindingUtils.typedTag(
                            BindingUtils.typedField(ThreeFieldMessage.class, new IntEncoderAlt(1)),
                            2
                        )
                    ),
                    3
                )
            )
        );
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
