/*
 * Holds a ValueWriter singleton whose class initializer registers a four-level nested field
 * binding on ConverterTarget, with FieldTag(1) innermost and tags 2, 3 and 4 wrapped around it
 * going outward.
 */
package unnamed;

public final class NullCheckingConverter implements ValueWriter
{
    public static final NullCheckingConverter INSTANCE =
            new NullCheckingConverter();

    /**
     * Runs once at class initialization, and any outside read of INSTANCE triggers that
     * initialization, so the registration finishes before the singleton is used elsewhere.
     */
    static
    {
        Class<ConverterTarget> clazz = ConverterTarget.class;
        BindingUtils.register(
                BindingUtils.field(
                        clazz,
                        BindingUtils.tag(
                                BindingUtils.field(
                                        clazz,
                                        BindingUtils.tag(
                                                BindingUtils.field(
                                                        clazz,
                                                        BindingUtils.tag(
                                                                BindingUtils.field(
                                                                        clazz,
                                                                        new FieldTag(1)
                                                                ),
                                                                2)
                                                ),
                                                3)
                                ),
                                4)
                )
        );
    }

    // Always throws: a null receiver fails, any other receiver has the wrong type.
    @Override
    public final void encode(Object receiver, Object context)
    {
        if (receiver == null)
        {
            // The cast runs before the throw, so a context that is not a ValueWrapper raises
            // ClassCastException instead; throw null itself raises NullPointerException.
            ValueWrapper valueWrapper = (ValueWrapper) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
