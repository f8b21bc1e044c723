/*
 * Keeps the account in a volatile static, so a write on one thread is seen by readers on other
 * threads. currentUser only reads that field.
 */
package unnamed;

/** The signed-in user, if any. */
public final class AuthSession {
    public static final AuthSession INSTANCE = new AuthSession();

    public static volatile UserAccount signedIn;

    private AuthSession() {}

    public static UserAccount currentUser() {
        return signedIn;
    }
}
