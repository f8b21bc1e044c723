/*
 * Serializes and deserializes OAuth redirect sign-in parameters as a five-element structure. The
 * elements are a provider, a redirect URL, and optional email address, legal-acceptance flag and
 * identifier. The static descriptor fixes each element's name and index. childSerializers gives
 * the matching serializer per index, and both deserialize and serialize address elements by those
 * same indices. Only the provider is marked required; the descriptor flags the other four as
 * optional.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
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

public final class OAuthParamsSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, because the descriptor built there refers to it.
     */
    public static final OAuthParamsSerializer instance = new OAuthParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.clerk.api.signin.SignIn.AuthenticateWithRedirectParams.OAuth", instance, 5);
        generated.addElement("provider", false);
        generated.addElement("redirect_url", true);
        generated.addElement("email_address", true);
        generated.addElement("legal_accepted", true);
        generated.addElement("identifier", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches descriptor indices 0 to 4; the redirect URL is a non-null string,
        // while the last three accept null.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                OAuthProviderSerializer.instance, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder decoder = valueDecoder.beginStructure(serialDesc);
        int mask = 0;
        boolean more = true;
        OAuthProvider provider = null;
        String redirectUrl = null;
        String emailAddress = null;
        Boolean legalAccepted = null;
        String identifier = null;
        // Elements may arrive in any order; each decoded index sets its bit in mask, and index -1
        // ends the loop. For example, input with only provider and identifier leaves mask at 0x11.
        while (more) {
            int decodeElementIndex = decoder.decodeElementIndex(serialDesc);
            switch (decodeElementIndex) {
                case -1:
                    more = false;
                    break;
                case 0:
                    // The value decoded so far is passed as the previous value, in case the
                    // element appears more than once.
                    provider = (OAuthProvider) decoder.decodeSerializableElement(serialDesc, 0, OAuthProviderSerializer.instance, provider);
                    mask |= 1;
                    break;
                case 1:
                    redirectUrl = decoder.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    emailAddress = (String) decoder.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, emailAddress);
                    mask |= 4;
                    break;
                case 3:
                    legalAccepted = (Boolean) decoder.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, legalAccepted);
                    mask |= 8;
                    break;
                case 4:
                    identifier = (String) decoder.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, identifier);
                    mask |= 0x10;
                    break;
                // Any index outside 0 to 4 throws UnknownFieldException.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        decoder.endStructure(serialDesc);
        // The constructor gets the mask of elements seen; elements that were absent are passed as
        // null.
        return new OAuthRedirectParams(mask, provider, legalAccepted, redirectUrl, emailAddress, identifier);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OAuthRedirectParams params = (OAuthRedirectParams) obj;
        // getClass throws NullPointerException when obj is null.
        params.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDesc);
        // Provider is always written, since it has no default.
        structure.encodeSerializableElement(serialDesc, 0, OAuthProviderSerializer.instance, params.provider);
        // The redirect URL is skipped when it equals the default callback.
        if (structure.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(params.redirectUrl,
                "clerk://" + ClerkConstants.applicationId + ".callback")) {
            structure.encodeStringElement(serialDesc, 1, params.redirectUrl);
        }
        // Nullable elements are written only when non-null, unless the format asks for defaults to
        // be encoded.
        if (structure.shouldEncodeElementDefault(serialDesc, 2) || params.emailAddress != null) {
            structure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, params.emailAddress);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 3) || params.legalAccepted != null) {
            structure.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, params.legalAccepted);
        }
        if (structure.shouldEncodeElementDefault(serialDesc, 4) || params.identifier != null) {
            structure.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, params.identifier);
        }
        structure.endStructure(serialDesc);
    }
}
