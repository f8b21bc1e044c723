package unnamed;

/**
 * A cubic Bezier curve as eight floats: start anchor, first control, second control, end anchor,
 * each as x then y.
 */
public final class CubicCurve {
    public final float[] points;

    public CubicCurve(float[] points) {
        this.points = points;
    }

    public float endX() {
        return points[6];
    }

    public float endY() {
        return points[7];
    }
}
