package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SnapshotHandle {
    public final boolean readOnly;
    public final Set<WritableState> modified = new LinkedHashSet<>();

    public SnapshotHandle(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
