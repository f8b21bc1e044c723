/*
 * Two process-wide static fields, volatile so a write on one thread is seen by others.
 */
package unnamed;

public final class SharedState {
    public static volatile boolean active;
    public static volatile String currentValue;

    private SharedState() {}
}
