/*
 * A checked exception that carries a message about a missing user.
 */
package unnamed;

public final class MissingUserError extends Exception {
    public MissingUserError(String message) {
        super(message);
    }
}
