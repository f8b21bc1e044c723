/*
 * Reads up to schedulerLimit ids of unscheduled work, marks them as scheduled, and passes that
 * same id list to each scheduler in list order. The read and the updates commit together in one
 * transaction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class JobScheduling {
    private JobScheduling() {}

    /** Hands the work not yet scheduled, up to the settings' limit, to every scheduler. */
    public static void schedule(WorkSettings settings, WorkDatabase database, List<WorkScheduler> schedulers) {
        // A null or empty scheduler list returns before the database is touched, so no work is
        // marked.
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
        SQLiteDatabase db = database.workSpecDao().database.db;
        ArrayList<String> ids = new ArrayList<>();
        db.beginTransaction();
        try {
            // The limit is bound as a string parameter. A limit of 0 selects nothing.
            try (Cursor cursor = db.rawQuery("SELECT id FROM work WHERE scheduled = 0 LIMIT ?",
                    new String[] {String.valueOf(settings.schedulerLimit)})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            for (String id : ids) {
                db.execSQL("UPDATE work SET scheduled = 1 WHERE id = ?", new Object[] {id});
            }
            // If the query or any update throws, this is skipped, endTransaction rolls back every
            // mark, and no scheduler is called.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Schedulers run only after the commit, and they are not called when no work was found.
        if (!ids.isEmpty()) {
            for (WorkScheduler scheduler : schedulers) {
                scheduler.schedule(ids);
            }
        }
    }
}
