/*
 * Immutable wrapper holding a single ChangeTracker reference.
 */
package unnamed;

public final class DispatchInfo {
    public final ChangeTracker tracker;

    public DispatchInfo(ChangeTracker tracker) {
        this.tracker = tracker;
    }
}
