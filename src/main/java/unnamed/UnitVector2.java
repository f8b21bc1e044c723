/*
 * Stores a 2D vector's length together with its direction scaled to unit length. Constants cover
 * eight compass directions and zero, with positive y pointing down, since UP is (0, -1).
 */
package unnamed;

public final class UnitVector2 {
    public static final UnitVector2 DOWN = new UnitVector2(0.0d, 1.0d);
    public static final UnitVector2 DOWN_LEFT = new UnitVector2(-1.0d, 1.0d);
    public static final UnitVector2 DOWN_RIGHT = new UnitVector2(1.0d, 1.0d);
    public static final UnitVector2 LEFT = new UnitVector2(-1.0d, 0.0d);
    public static final UnitVector2 RIGHT = new UnitVector2(1.0d, 0.0d);
    public static final UnitVector2 UP = new UnitVector2(0.0d, -1.0d);
    public static final UnitVector2 UP_LEFT = new UnitVector2(-1.0d, -1.0d);
    public static final UnitVector2 UP_RIGHT = new UnitVector2(1.0d, -1.0d);
    public static final UnitVector2 ZERO = new UnitVector2(0.0d, 0.0d);
    public final double length;
    public final double unitX;
    public final double unitY;

    public UnitVector2(double d, double d2) {
        this.length = Math.hypot(d, d2);
        // Lengths of 0.1 or less get a zero unit direction, while length keeps the real value. For
        // example, (1, 1) has length about 1.414 and unit about (0.707, 0.707), but (0.05, 0)
        // gives unit (0, 0) with length 0.05.
        boolean nonZero = this.length > 0.1d;
        this.unitX = nonZero ? d / this.length : 0.0d;
        this.unitY = nonZero ? d2 / this.length : 0.0d;
    }
}
