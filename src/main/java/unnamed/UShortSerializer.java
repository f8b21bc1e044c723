/*
 * Serializes UShortValue as an inline primitive under the kotlin.UShort descriptor, with a short
 * as the underlying kind. The 16-bit value passes through as a short in both directions, with no
 * range check or conversion here.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.ShortSerializer;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer instance = new UShortSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return new UShortValue(decoder.decodeInline(descriptor).decodeShort());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object that is not a UShortValue fails here with ClassCastException.
        short shortValue = ((UShortValue) obj).value;
        encoder.encodeInline(descriptor).encodeShort(shortValue);
    }
}
