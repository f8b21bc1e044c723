/*
 * Immutable path segment holding one end point, with value equality over both coordinates.
 */
package unnamed;

public final class ReflectiveQuadTo extends PathSegment {

    public final float pointX;
    public final float pointY;

    public ReflectiveQuadTo(float pointX, float pointY) {
        super(1);

        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ReflectiveQuadTo)) {
            return false;
        }

        ReflectiveQuadTo other = (ReflectiveQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equals
        // follows the bit-level float ordering, not ==.
        if (Float.compare(this.pointX, other.pointX) != 0) {
            return false;
        }

        if (Float.compare(this.pointY, other.pointY) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Float valueX = pointX;
        // Hash is 31 times the hash of x plus the hash of y, so swapping x and y usually changes
        // it.
        int result = valueX.hashCode();
        int combined = result * 31;

        Float valueY = pointY;
        return Float.hashCode(valueY.floatValue()) + combined;
    }

    @Override
    public final String toString() {
        return Formatting.join("ReflectiveQuadTo(x=", this.pointX, "", this.pointY, ")");
    }
}
