/*
 * Tests LogEventDroppedWriter in two roles. As a transaction callback on EventStore, it adds a
 * dropped count to the log_event_dropped row for its source and reason. As a task owned by an
 * EventOwner, it writes one record timed at the owner's clock plus its count.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogEventDroppedWriterTest {
    private static List<String> rows(EventStore store) {
        List<String> rows = new ArrayList<>();
        // Rows are sorted by source then reason, so the expected list has a fixed order.
        try (Cursor cursor = store.getReadableDatabase().rawQuery(
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source, reason", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "/" + cursor.getInt(1) + "/" + cursor.getLong(2));
            }
        }
        return rows;
    }

    @Test
    public void droppedCountsAddUpPerSourceAndReason() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication());
        DropReason full = new DropReason(3);
        store.runInTransaction(new LogEventDroppedWriter(5, "camera", full));
        store.runInTransaction(new LogEventDroppedWriter(3, "camera", full));
        store.runInTransaction(new LogEventDroppedWriter(2, "audio", full));
        store.runInTransaction(new LogEventDroppedWriter(4, "camera", new DropReason(1)));
        // The camera rows with reason 3 sum to 5 + 3 = 8, while reason 1 and the audio source each
        // get their own row.
        assertEquals(List.of("audio/3/2", "camera/1/4", "camera/3/8"), rows(store));

        // The writer adds 10 and then the transaction throws. runInTransaction rethrows, and the
        // unchanged rows show the addition was rolled back.
        assertThrows(IllegalStateException.class, () -> store.runInTransaction(database -> {
            new LogEventDroppedWriter(10, "camera", full).apply((SQLiteDatabase) database);
            throw new IllegalStateException();
        }));
        assertEquals(List.of("audio/3/2", "camera/1/4", "camera/3/8"), rows(store));
    }

    @Test
    public void droppedEventRecordWrittenAtClockTimePlusCount() {
        EventWriter writer = new EventWriter();
        EventPayload payload = new EventPayload();
        // execute returns null. The record's time is the clock's 1000 plus the count of 50, giving
        // 1050, and it keeps the same payload object.
        assertNull(new LogEventDroppedWriter(50, new EventOwner(() -> 1000L, writer), payload).execute());
        assertEquals(1, writer.records.size());
        assertEquals(1050L, writer.records.get(0).time);
        assertSame(payload, writer.records.get(0).payload);
    }
}
