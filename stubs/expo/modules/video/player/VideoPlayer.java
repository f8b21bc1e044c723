// Stand-in for expo-video's VideoPlayer (outside package, not served): keeps the last update it
// was handed.
package expo.modules.video.player;

import kotlin.reflect.KProperty;

public class VideoPlayer {
    public static final KProperty[] Z0 = new KProperty[0];

    public Object update;

    public void I0(Object update) {
        this.update = update;
    }
}
