/*
 * Watches a content URI and, on every change, tells the capture module to emit onPhotosChanged
 * with no payload. The handler picks the thread that onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Tells JavaScript through onPhotosChanged that the device's images changed. */
public final class MediaObserver extends ContentObserver {
    private final AssistantCaptureModule module;

    public MediaObserver(AssistantCaptureModule module, Handler handler, int kind) {
        super(handler);
        this.module = module;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The selfChange flag is ignored, so changes made by this app also fire the event.
        module.sendEvent("onPhotosChanged", null);
    }
}
