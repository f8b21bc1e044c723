/*
 * Serializes and deserializes UserData through kotlinx.serialization as four optional, nullable
 * elements: three strings and a boolean. deserialize reads elements in whatever order the decoder
 * yields them until it returns -1, setting one bitmask bit per element seen. It then passes the
 * mask and values to the UserData constructor. serialize writes each element that is non-null or
 * that the encoder asks to encode as a default.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserDataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final UserDataSerializer INSTANCE = new UserDataSerializer();

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor(
                "com.clerk.api.signin.SignIn.UserData", INSTANCE, 4);
        // Element indices follow this call order, 0 to 3; the decode cases, bitmask bits and
        // childSerializers all rely on it.
        builder.addElement("firstName", true);
        builder.addElement("lastName", true);
        builder.addElement("imageUrl", true);
        builder.addElement("hasImage", true);
        descriptor = builder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each child is wrapped as nullable so an explicit null is accepted, matching the nullable
        // decode and encode calls below.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean loop = true;
        // Bits 1, 2, 4 and 8 mark firstName, lastName, imageUrl and hasImage as present. For
        // example, input with only lastName and hasImage yields 2 | 8 = 10.
        int bitmask = 0;
        String firstName = null;
        String lastName = null;
        String imageUrl = null;
        Boolean hasImage = null;

        while (loop) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // no more elements
                case -1:
                    loop = false;
                    break;
                case 0:
                    firstName = (String) input.decodeNullableSerializableElement(
                            desc, 0, StringSerializer.INSTANCE, firstName);
                    bitmask |= 1;
                    break;
                case 1:
                    lastName = (String) input.decodeNullableSerializableElement(
                            desc, 1, StringSerializer.INSTANCE, lastName);
                    bitmask |= 2;
                    break;
                case 2:
                    imageUrl = (String) input.decodeNullableSerializableElement(
                            desc, 2, StringSerializer.INSTANCE, imageUrl);
                    bitmask |= 4;
                    break;
                case 3:
                    hasImage = (Boolean) input.decodeNullableSerializableElement(
                            desc, 3, BooleanSerializer.INSTANCE, hasImage);
                    bitmask |= 8;
                    break;
                default:
                    // Any index outside 0 to 3 is an unknown field.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        return new UserData(bitmask, firstName, lastName, imageUrl, hasImage);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserData data = (UserData) value;
        data.getClass();
        Boolean hasImage = data.hasImage;
        String imageUrl = data.imageUrl;
        String lastName = data.lastName;
        String firstName = data.firstName;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null field is omitted unless the encoder asks for defaults, in which case it is
        // written as an explicit null; the same rule applies to each element below.
        if (output.shouldEncodeElementDefault(desc, 0) || firstName != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, firstName);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || lastName != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, lastName);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || imageUrl != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, imageUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || hasImage != null) {
            output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, hasImage);
        }
        output.endStructure(desc);
    }
}
