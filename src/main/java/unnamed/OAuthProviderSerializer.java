/*
 * Serializes an OAuthProvider with kotlinx.serialization as a bare string. Encoding writes only
 * the provider's name, and decoding builds a new provider from the decoded string. The descriptor
 * declares a primitive STRING kind, so formats see a plain string and not a structured object with
 * fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OAuthProviderSerializer implements KSerializer<OAuthProvider> {
    public static final OAuthProviderSerializer instance = new OAuthProviderSerializer();
    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("unnamed.OAuthProvider", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public OAuthProvider deserialize(Decoder decoder) {
        return new OAuthProvider(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, OAuthProvider provider) {
        encoder.encodeString(provider.name);
    }
}
