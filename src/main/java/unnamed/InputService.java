/*
 * Holds the current input session, which can be read and swapped atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InputService {
    public final AtomicReference<InputSession> currentSession = new AtomicReference<>();
}
