/*
 * Keeps media listeners in the order they were added, and relays each downstream format change to
 * all of them with the same arguments.
 */
package unnamed;

import java.util.ArrayList;

/** Tells its listeners about the media a player's streams deliver. */
public final class MediaEventDispatcher {
    public interface Listener {
        void onDownstreamFormatChanged(int trackType, Object format, int selectionReason, Object selectionData, long mediaTimeUs);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();

    public void add(Listener listener) {
        // Duplicates are kept, so a listener added twice is called twice.
        listeners.add(listener);
    }

    public void downstreamFormatChanged(int trackType, Object format, int selectionReason, Object selectionData, long mediaTimeUs) {
        // Listeners run in add order on the calling thread. If one throws, the listeners after it
        // are not called.
        for (Listener listener : listeners) {
            listener.onDownstreamFormatChanged(trackType, format, selectionReason, selectionData, mediaTimeUs);
        }
    }
}
