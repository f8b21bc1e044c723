/*
 * Holds a WorkDatabase, a Context, WorkSettings and a list of WorkScheduler instances, all set
 * once in the constructor; no behaviour is declared here.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkResetTask {
    public final WorkDatabase database;
    public final Context context;
    public final WorkSettings settings;
    public final List<WorkScheduler> schedulers;

    public WorkResetTask(WorkDatabase database, Context context, WorkSettings settings, List<WorkScheduler> schedulers) {
        this.database = database;
        this.context = context;
        this.settings = settings;
        this.schedulers = schedulers;
    }
}
