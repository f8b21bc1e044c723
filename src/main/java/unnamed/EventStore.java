/*
 * Opens and creates the events.db SQLite database at schema version 1, and runs caller work inside
 * a single write transaction. On first creation it builds the log_event_dropped table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStore extends SQLiteOpenHelper {
    /**
     * All three columns are NOT NULL, so an insert that omits one fails.
     */
    private static final String SCHEMA = "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)";

    public EventStore(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SCHEMA);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Returns whatever transaction.apply returns. The database is opened for writing on each call.
     */
    public Object runInTransaction(SqlTransaction transaction) {
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            Object result = transaction.apply(database);
            // This is reached only if apply returns normally, so an exception leaves the
            // transaction unmarked and endTransaction rolls it back before the exception
            // propagates.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
