/*
 * fail never returns normally: it always throws IllegalStateException carrying the message.
 */
package unnamed;

public final class StateFailures {
    private StateFailures() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
