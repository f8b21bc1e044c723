/*
 * An empty payload class that an EventRecord carries with its time.
 */
package unnamed;

public final class EventPayload {
}
