package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The assistant's shared state: the latest capture, the folder that holds its files, the open
 * session and the listener that hears of each capture while JavaScript observes onCapture.
 */
public final class StorageUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static WeakReference<AssistSession> sessionRef;
    public static CaptureEvent lastCapture;
    public static NativeDispatcher dispatcher;

    private StorageUtils() {}

    public static File captureDir(Context context) {
        File dir = new File(context.getCacheDir(), "assistant");
        dir.mkdirs();
        return dir;
    }

    // Runs on the main thread once the capture has gained values.
    static void changed(CaptureEvent event) {
        NativeDispatcher listener = dispatcher;
        if (listener != null) {
            listener.invoke(event);
        }
    }
}
