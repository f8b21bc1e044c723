package unnamed;

/**
 * Element indices 0 to 4 must match the order in the descriptor, childSerializers, deserialize and
 * serialize.
 */
public final class OAuthParamsSerializer implements GeneratedValueSerializer {
    public static final OAuthParamsSerializer instance = new OAuthParamsSerializer();
    private static final TypeDescriptor descriptor;

    static {
        GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("com.clerk.api.signin.SignIn.AuthenticateWithRedirectParams.OAuth", instance, 5);
        // Only provider is required. The others are optional and may be left out of the input.
        generated.addElement("provider", false);
        generated.addElement("redirect_url", true);
        generated.addElement("email_address", true);
        generated.addElement("legal_accepted", true);
        generated.addElement("identifier", true);
        descriptor = generated;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.instance;
        return new ValueSerializer[]{
                OAuthProviderSerializer.instance, stringSerializer, SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(BooleanValueSerializer.instance), SerializerWrappers.nullable(stringSerializer)
        };
    }

    @Override
    public final Object deserialize(ValueDecoder valueDecoder) {
        TypeDescriptor serialDesc = descriptor;
        StructureDecoder decoder = valueDecoder.beginStructure(serialDesc);
        // Mask bits mark which elements were read: 1 provider, 2 redirect_url, 4 email_address, 8
        // legal_accepted, 0x10 identifier. The constructor uses the mask to default the absent
        // ones.
        int mask = 0;
        boolean more = true;
        OAuthProvider provider = null;
        String redirectUrl = null;
        String emailAddress = null;
        Boolean legalAccepted = null;
        String identifier = null;
        while (more) {
            int decodeElementIndex = decoder.decodeElementIndex(serialDesc);
            switch (decodeElementIndex) {
                // -1 marks the end of the structure.
                case -1:
                    more = false;
                    break;
                case 0:
                    // The previous value is passed in so a repeated element can be merged with it.
                    provider = (OAuthProvider) decoder.decodeElement(serialDesc, 0, OAuthProviderSerializer.instance, provider);
                    mask |= 1;
                    break;
                case 1:
                    redirectUrl = decoder.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    emailAddress = (String) decoder.decodeNullableElement(serialDesc, 2, StringValueSerializer.instance, emailAddress);
                    mask |= 4;
                    break;
                case 3:
                    legalAccepted = (Boolean) decoder.decodeNullableElement(serialDesc, 3, BooleanValueSerializer.instance, legalAccepted);
                    mask |= 8;
                    break;
                case 4:
                    identifier = (String) decoder.decodeNullableElement(serialDesc, 4, StringValueSerializer.instance, identifier);
                    mask |= 0x10;
                    break;
                default:
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        decoder.endStructure(serialDesc);
        // Constructor order differs from element order: legalAccepted comes before redirectUrl.
        return new OAuthRedirectParams(mask, provider, legalAccepted, redirectUrl, emailAddress, identifier);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        OAuthRedirectParams params = (OAuthRedirectParams) obj;
        // getClass throws NullPointerException on a null value.
        params.getClass();
        TypeDescriptor serialDesc = descriptor;
        StructureEncoder structure = encoder.beginStructure(serialDesc);
        structure.encodeElement(serialDesc, 0, OAuthProviderSerializer.instance, params.provider);
        // The redirect URL is skipped when it equals the default callback.
        if (structure.shouldEncodeDefaults(serialDesc) || !StringUtils.areEqual(params.redirectUrl,
                "clerk://" + ClerkConstants.applicationId + ".callback")) {
            structure.encodeStringElement(serialDesc, 1, params.redirectUrl);
        }
        // Null optional fields are left out unless the format asks for defaults to be encoded.
        if (structure.shouldEncodeDefaults(serialDesc) || params.emailAddress != null) {
            structure.encodeNullableElement(serialDesc, 2, StringValueSerializer.instance, params.emailAddress);
        }
        if (structure.shouldEncodeDefaults(serialDesc) || params.legalAccepted != null) {
            structure.encodeNullableElement(serialDesc, 3, BooleanValueSerializer.instance, params.legalAccepted);
        }
        if (structure.shouldEncodeDefaults(serialDesc) || params.identifier != null) {
            structure.encodeNullableElement(serialDesc, 4, StringValueSerializer.instance, params.identifier);
        }
        structure.endStructure(serialDesc);
    }
}
