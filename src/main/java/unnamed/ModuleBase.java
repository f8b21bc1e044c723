/*
 * Wraps an enum serializer. Writing passes straight to it, while reading maps an unknown name to a
 * fixed fallback constant.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes an enum through its own serializer and reads a name it does not know as the fallback code. */
public class ModuleBase implements KSerializer<Object> {
    private final KSerializer module;
    private final Enum fallback;

    public ModuleBase(KSerializer module, Enum fallback) {
        this.module = module;
        this.fallback = fallback;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return module.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The decoded name is looked up among the descriptor's element names.
        int index = getDescriptor().getElementIndex(decoder.decodeString());
        // A known name's index is used directly as an ordinal of the fallback's enum class, so the
        // descriptor's elements must follow declaration order. An unknown name, for example one
        // added by a newer sender, yields the fallback instead of an exception.
        return index == CompositeDecoder.UNKNOWN_NAME ? fallback : fallback.getDeclaringClass().getEnumConstants()[index];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Writing needs no fallback, since every value passed in is a real constant.
        module.serialize(encoder, value);
    }
}
