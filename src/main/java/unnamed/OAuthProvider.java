/*
 * Wraps a provider name, which OAuthProviderSerializer writes and reads back unchanged.
 */
package unnamed;

public final class OAuthProvider {
    public final String name;

    public OAuthProvider(String name) {
        this.name = name;
    }
}
