// Stand-in for AndroidX WorkManager's WorkDatabase (an AAR, not served): an in-memory SQLite
// database with one table of work items and the DAO over it.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import unnamed.RoomStore;
import unnamed.WorkRecordDao;

public class WorkDatabase {
    private final WorkRecordDao dao;

    public WorkDatabase() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE work (id TEXT PRIMARY KEY NOT NULL, scheduled INTEGER NOT NULL DEFAULT 0)");
        dao = new WorkRecordDao(new RoomStore(db));
    }

    public WorkRecordDao workSpecDao() {
        return dao;
    }
}
