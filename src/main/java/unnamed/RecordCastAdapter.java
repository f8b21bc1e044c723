/*
 * Holds a ValueWriter singleton that, on class initialization, registers a two-level field binding
 * on RecordTarget, with FieldTag(1) innermost and tag 2 around it.
 */
package unnamed;

public final class RecordCastAdapter implements ValueWriter
{
    public static final RecordCastAdapter INSTANCE =
            new RecordCastAdapter();

    static
    {
        Class<RecordTarget> clazz = RecordTarget.class;

        BindingUtils.register(
                BindingUtils.field(
                        clazz,
                        BindingUtils.tag(
                                BindingUtils.field(
                                        clazz,
                                        new FieldTag(1)
                                ),
                                2)
                )
        );
    }

    // Always throws: a null receiver fails, any other receiver has the wrong type.
    @Override
    public final void encode(Object receiver, Object context)
    {
        if (receiver == null)
        {
            // A context that is not a ValueWrapper fails this cast with ClassCastException before
            // throw null can raise NullPointerException.
            ValueWrapper valueWrapper = (ValueWrapper) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
