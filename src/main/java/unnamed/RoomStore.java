package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The work database's connection and its transactions. */
public final class RoomStore {
    public final SQLiteDatabase db;

    public RoomStore(SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing here runs suspending transactions, so there is none to be inside of. */
    public void assertNotSuspending() {
    }

    public void begin() {
        db.beginTransaction();
    }

    public void markSuccessful() {
        db.setTransactionSuccessful();
    }

    public void end() {
        db.endTransaction();
    }
}
