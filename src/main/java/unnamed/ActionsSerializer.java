/*
 * Serializes and deserializes ActionsData through kotlinx.serialization as a structure with one
 * optional boolean element, adminDelete. deserialize reads element indices until the decoder
 * reports -1. It tracks which elements arrived in a bitmask and passes that mask with the value to
 * the ActionsData constructor. serialize writes adminDelete unless it is false and the encoder
 * does not ask for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActionsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ActionsSerializer INSTANCE = new ActionsSerializer();

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor(
                "com.clerk.api.network.model.environment.OrganizationSettings.Actions",
                INSTANCE,
                1);
        // The true flag marks the element optional, so input without adminDelete still decodes,
        // leaving it false and bit 0 clear.
        builder.addElement("adminDelete", true);
        descriptor = builder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element, in index order, so index 0 is the boolean.
        return new KSerializer[] { BooleanSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int bitmask = 0;
        boolean adminDelete = false;
        boolean loop = true;

        while (loop) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // no more elements
                case -1:
                    loop = false;
                    break;
                case 0:
                    adminDelete = input.decodeBooleanElement(desc, 0);
                    // Bit 0 records that adminDelete was present; with one element the mask is
                    // only ever 0 or 1.
                    bitmask = 1;
                    break;
                default:
                    // Any index other than 0 is an unknown field.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        return new ActionsData(bitmask, adminDelete);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ActionsData data = (ActionsData) value;
        data.getClass();
        boolean adminDelete = data.adminDelete;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Example: adminDelete false with default encoding off closes an empty structure;
        // adminDelete true, or an encoder that asks for defaults, writes the field.
        if (!output.shouldEncodeElementDefault(desc, 0) && !adminDelete) {
            output.endStructure(desc);
        } else {
            output.encodeBooleanElement(desc, 0, adminDelete);
            output.endStructure(desc);
        }
    }
}
