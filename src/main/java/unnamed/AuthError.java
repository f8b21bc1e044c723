/*
 * A checked exception for authentication failures that carries only a message.
 */
package unnamed;

public final class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
