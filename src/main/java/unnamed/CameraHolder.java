/*
 * Keeps one CharacteristicsSource for a camera, set once at construction.
 */
package unnamed;

public final class CameraHolder {
    public final CharacteristicsSource characteristics;

    public CameraHolder(CharacteristicsSource characteristics) {
        this.characteristics = characteristics;
    }
}
