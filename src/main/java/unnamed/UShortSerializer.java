package unnamed;

public final class UShortSerializer implements ValueSerializer {
    public static final UShortSerializer instance = new UShortSerializer();
    public static final InlineTypeDescriptor descriptor = InlineDescriptors.create(ShortValueSerializer.instance, "kotlin.UShort");

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The inline descriptor wraps a short, so the value is read as a signed 16-bit short.
        return new UShortValue(decoder.decodeInline(descriptor).decodeShort());
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The field is a short, so the 16 bits pass through unchanged. A value of 65535 is written
        // as -1.
        short shortValue = ((UShortValue) obj).value;
        encoder.encodeInline(descriptor).encodeShort(shortValue);
    }
}
