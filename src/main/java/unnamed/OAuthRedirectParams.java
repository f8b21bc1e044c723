/*
 * Builds OAuth redirect parameters the way a kotlinx.serialization deserializing constructor does:
 * each set bit of mask marks a field that was present in the input. Bit 1, the provider, is
 * required, and a mask without it throws a missing-field exception before any field is assigned.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class OAuthRedirectParams {
    public final OAuthProvider provider;
    public final String redirectUrl;
    public final String emailAddress;
    public final Boolean legalAccepted;
    public final String identifier;

    public OAuthRedirectParams(int mask, OAuthProvider provider, Boolean legalAccepted, String redirectUrl,
                               String emailAddress, String identifier) {
        if ((mask & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, OAuthParamsSerializer.instance.getDescriptor());
        }
        this.provider = provider;
        // When bit 2 is clear, the URL defaults to a scheme built from the application id. For
        // example, mask 1 yields that default URL together with a null email, legal flag and
        // identifier.
        this.redirectUrl = (mask & 2) == 0 ? "clerk://" + ClerkConstants.applicationId + ".callback" : redirectUrl;
        this.emailAddress = (mask & 4) == 0 ? null : emailAddress;
        this.legalAccepted = (mask & 8) == 0 ? null : legalAccepted;
        this.identifier = (mask & 0x10) == 0 ? null : identifier;
    }
}
