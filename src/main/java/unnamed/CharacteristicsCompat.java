/*
 * Reads camera characteristics by forwarding each key to the wrapped CameraCharacteristics, and
 * get returns null for a key the device does not report.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat implements CharacteristicsSource {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
