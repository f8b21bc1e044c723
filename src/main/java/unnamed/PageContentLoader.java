package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the assisted app's page content as text and records it on the capture it was asked for;
 * a newer capture is left alone.
 */
public final class PageContentLoader implements Runnable {
    private final AssistSession session;
    private final Uri uri;
    private final long timestamp;

    public PageContentLoader(AssistSession session, Uri uri, long timestamp) {
        this.session = session;
        this.uri = uri;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        String text;
        try (InputStream in = session.getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Throwable th) {
            Failures.report(th);
            return;
        }
        StorageUtils.handler.post(() -> {
            CaptureEvent event = StorageUtils.lastCapture;
            if (event != null && event.timestamp == timestamp) {
                event.pageText = text;
                StorageUtils.changed(event);
            }
        });
    }
}
