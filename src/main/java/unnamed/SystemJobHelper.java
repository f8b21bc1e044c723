/*
 * Filters the scheduler's pending jobs down to those whose service component belongs to the
 * context's package, and cancels a job by its id.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.ArrayList;

public final class SystemJobHelper {
    public static final String TAG = "SystemJobHelper";

    private SystemJobHelper() {}

    /** The pending jobs whose service belongs to this app. */
    public static ArrayList<JobInfo> pendingJobs(Context context, JobScheduler scheduler) {
        // The list comes back empty when nothing is pending or no job matches.
        ArrayList<JobInfo> jobs = new ArrayList<>();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (context.getPackageName().equals(job.getService().getPackageName())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        scheduler.cancel(id);
    }
}
