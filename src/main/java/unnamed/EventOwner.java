/*
 * Pairs the clock that stamps events with the writer that stores them.
 */
package unnamed;

public final class EventOwner {
    public final Clock clock;
    public final EventWriter writer;

    public EventOwner(Clock clock, EventWriter writer) {
        this.clock = clock;
        this.writer = writer;
    }
}
