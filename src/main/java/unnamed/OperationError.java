/*
 * A checked exception that carries only a message and no cause.
 */
package unnamed;

public final class OperationError extends Exception {
    public OperationError(String message) {
        super(message);
    }
}
