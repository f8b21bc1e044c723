/*
 * Registers a four-level nested field binding for FourFieldMessage through BindingUtils, once when
 * the class loads, and exposes a single shared INSTANCE as its ValueWriter.
 */
package unnamed;

public final class FourFieldMessageEncoder implements ValueWriter {
    /**
     * Declared before the static block, so INSTANCE is already assigned when the registration
     * runs, because static initializers execute in textual order.
     */
    public static final FourFieldMessageEncoder INSTANCE = new FourFieldMessageEncoder();

    static {
        // The bindings nest from the inside out. The innermost field takes FieldTag(1), and tags
        // 2, 3 and 4 each wrap one more field level.
        BindingUtils.register(
            BindingUtils.field(
                FourFieldMessage.class,
                BindingUtils.tag(
                    BindingUtils.field(
                        FourFieldMessage.class,
                        BindingUtils.tag(
                            BindingUtils.field(
                                FourFieldMessage.class,
                                BindingUtils.tag(
                                    BindingUtils.field(FourFieldMessage.class, new FieldTag(1)),
                                    2
                                )
                            ),
                            3
                        )
                    ),
                    4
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
