/*
 * kotlinx serialization error whose message is the message and hint joined by one space.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class DiscriminatorConflictException extends SerializationException {
    public DiscriminatorConflictException(String message, String hint) {
        super(message + " " + hint);
    }
}
