/*
 * Every caller gets the same global writable snapshot; current and writable return the record they
 * were given unchanged, and notifyWrite passes the state to the snapshot's observer when one is
 * set and does nothing otherwise.
 */
package unnamed;

public final class Snapshots {
    public static final Object LOCK = new Object();
    private static final SnapshotHandle GLOBAL = new SnapshotHandle(false);

    private Snapshots() {}

    public static SnapshotHandle currentSnapshot() {
        return GLOBAL;
    }

    public static StateValue current(StateValue record) {
        return record;
    }

    public static StateValue writable(StateValue record, WritableState state, SnapshotHandle snapshot) {
        return record;
    }

    public static void notifyWrite(SnapshotHandle snapshot, WritableState state) {
        if (snapshot.writeObserver != null) {
            snapshot.writeObserver.accept(state);
        }
    }
}
