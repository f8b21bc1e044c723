/*
 * An immutable event with a long timestamp and a payload, neither checked.
 */
package unnamed;

public final class EventRecord {
    public final long time;
    public final EventPayload payload;

    public EventRecord(long time, EventPayload payload) {
        this.time = time;
        this.payload = payload;
    }
}
