/*
 * Looks up the system JobScheduler service for a context.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

public final class JobSchedulers {
    private JobSchedulers() {}

    public static JobScheduler forContext(Context context) {
        // getSystemService with a Class argument needs API level 23.
        return context.getSystemService(JobScheduler.class);
    }
}
