package unnamed;

import android.util.Log;

/** The project's failure helpers: a failed requirement throws, a caught failure is reported. */
public final class Failures {
    private Failures() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(Throwable error) {
        Log.w("Failures", error);
    }
}
