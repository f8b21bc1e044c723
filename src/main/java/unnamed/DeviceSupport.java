/*
 * Checks whether the running Android API level is Oreo or newer, and holds two shared Timeout
 * values.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceSupport {

    public static boolean isAndroidOreoOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static final Timeout[] timeouts = {new Timeout(120000000000L), new Timeout(300000000000L)};
}
