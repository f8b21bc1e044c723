// Stand-in for expo-video's VideoPlayer (outside package, not served): keeps the last update it
// was handed.
package expo.modules.video.player;

public class VideoPlayer {
    public Object update;

    public void applyUpdate(Object update) {
        this.update = update;
    }
}
