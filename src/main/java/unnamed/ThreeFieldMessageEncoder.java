/*
 * Registers a three-level nested field binding for ThreeFieldMessage through BindingUtils, once
 * when the class loads, and exposes a single shared INSTANCE as its ValueWriter.
 */
package unnamed;

public final class ThreeFieldMessageEncoder implements ValueWriter {
    /**
     * Declared before the static block, so INSTANCE is assigned before the registration runs,
     * because static initializers execute in textual order.
     */
    public static final ThreeFieldMessageEncoder INSTANCE = new ThreeFieldMessageEncoder();

    static {
        // Same nesting with three levels. The innermost field takes FieldTag(1), and tags 2
        // and 3 wrap it.
        BindingUtils.register(
            BindingUtils.field(
                ThreeFieldMessage.class,
                BindingUtils.tag(
                    BindingUtils.field(
                        ThreeFieldMessage.class,
                        BindingUtils.tag(
                            BindingUtils.field(ThreeFieldMessage.class, new FieldTag(1)),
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
