/*
 * An immutable pair of screen density and font scale that compares both floats with ==.
 */
package unnamed;

public final class DensityInfo {
    private final float density;
    private final float fontScale;

    public DensityInfo(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DensityInfo && density == ((DensityInfo) other).density
                && fontScale == ((DensityInfo) other).fontScale;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares, using 31 as the
        // multiplier.
        return Float.hashCode(density) * 31 + Float.hashCode(fontScale);
    }
}
