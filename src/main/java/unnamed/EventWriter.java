package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps every written record, in order, where it can be read back. */
public final class EventWriter {
    public final List<EventRecord> records = new ArrayList<>();

    public void write(EventRecord record) {
        records.add(record);
    }
}
