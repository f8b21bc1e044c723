/*
 * Records whether a snapshot is read-only and holds an optional observer that
 * Snapshots.notifyWrite calls with each written state.
 */
package unnamed;

import java.util.function.Consumer;

public final class SnapshotHandle {
    public final boolean readOnly;
    public Consumer<WritableState> writeObserver;

    public SnapshotHandle(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
