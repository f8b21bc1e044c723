/*
 * Keeps running counts of dropped log events per source name and drop-reason code. As a database
 * transaction, apply tests for a matching row in log_event_dropped, then either inserts the row or
 * adds to its count. execute reads the same two stored objects as an owner with a clock and writer
 * and as a payload, and writes one EventRecord.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LogEventDroppedWriter implements SqlTransaction, Action {
    public final long droppedCount;
    public final Object reasonSource;
    public final Object sourceName;

    public LogEventDroppedWriter(long droppedCount, Object sourceName, Object reasonSource) {
        this.sourceName = sourceName;
        this.reasonSource = reasonSource;
        this.droppedCount = droppedCount;
    }

    // Adds the dropped count to the row for this source and reason, creating the row if missing.
    @Override
    public Object apply(Object database) {
        // The reason is bound as its code in decimal text; for example, code 3 is bound as "3".
        String[] queryParams = new String[]{(String) this.sourceName,
           Integer.toString(((DropReason) this.reasonSource).code)};
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", queryParams);
        boolean exists = false;
        try {
            if (cursor.getCount() > 0) {
                exists = true;
            }
        } finally {
            // The cursor is closed in finally before any write, even when getCount throws.
            cursor.close();
        }
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", (String) this.sourceName);
            values.put("reason", Integer.valueOf(((DropReason) this.reasonSource).code));
            values.put("events_dropped_count", Long.valueOf(this.droppedCount));
            ((SQLiteDatabase) database).insert("log_event_dropped", null, values);
        } else {
            // The count is written into the SQL text, so 5 gives events_dropped_count + 5 and the
            // update adds to the stored value rather than replacing it.
            String sql = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.droppedCount + " WHERE log_source = ? AND reason = ?";
            String[] args = new String[]{(String) this.sourceName, Integer.toString(((DropReason) this.reasonSource).code)};
            ((SQLiteDatabase) database).execSQL(sql, args);
        }
        return null;
    }

    @Override
    public Object execute() {
        EventOwner owner = (EventOwner) sourceName;
        EventPayload reasonTag = (EventPayload) reasonSource;

        long now = owner.clock.now();
        // The record's time is the clock's current value plus droppedCount.
        owner.writer.write(new EventRecord(now + this.droppedCount, reasonTag));

        return null;
    }

}
