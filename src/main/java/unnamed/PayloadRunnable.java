/*
 * Copies the source package, web URI, selected text and screen text from an assist payload onto
 * StorageUtils.lastCapture. When the payload has a snapshot, it also copies six snapshot fields.
 * It then reports the change through StorageUtils.changed, and it does nothing when there is no
 * capture.
 */
package unnamed;

/** Runs on the main thread and copies an assist payload into the latest capture. */
public final class PayloadRunnable implements Runnable {
    private final AssistPayload payload;

    public PayloadRunnable(int kind, AssistPayload payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        CaptureEvent event = StorageUtils.lastCapture;
        if (event == null) {
            return;
        }
        event.sourcePackage = payload.sourcePackage;
        event.webUri = payload.webUri;
        event.selectedText = payload.selectedText;
        event.screenText = payload.screenText;
        AssistSnapshot snapshot = payload.snapshot;
        // Without a snapshot, the event keeps its earlier app and clip values, while the four
        // payload fields above are still overwritten, even with null.
        if (snapshot != null) {
            event.appLabel = snapshot.appLabel;
            event.activityClass = snapshot.activityClass;
            event.structuredData = snapshot.structuredData;
            event.clipMimeType = snapshot.clipMimeType;
            event.clipLabel = snapshot.clipLabel;
            event.isHomeApp = snapshot.isHomeApp;
        }
        StorageUtils.changed(event);
    }
}
