/*
 * Compresses the bitmap to the file as a JPEG at quality 90 on the calling thread. It then posts
 * to StorageUtils.handler, which sets the screenshot URI, width and height on the latest capture
 * and reports the change. If the write fails, the failure is reported and nothing is posted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/** Writes the session's screenshot as a JPEG, then records it on the latest capture. */
public final class ScreenshotSaver implements Runnable {
    private final File file;
    private final Bitmap screenshot;

    public ScreenshotSaver(File file, int kind, Bitmap screenshot) {
        this.file = file;
        this.screenshot = screenshot;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Throwable th) {
            Failures.report(th);
            return;
        }
        StorageUtils.handler.post(() -> {
            // The capture is read only when the posted task runs, so it may be a newer capture
            // than the one current at save time; with none, the result is dropped.
            CaptureEvent event = StorageUtils.lastCapture;
            if (event != null) {
                event.screenshotUri = Uri.fromFile(file).toString();
                event.screenshotWidth = screenshot.getWidth();
                event.screenshotHeight = screenshot.getHeight();
                StorageUtils.changed(event);
            }
        });
    }
}
