/*
 * Geometry helpers: an easing function that adds a cubic overshoot term to its input, and a
 * builder that joins a ShapeOutline's cubic curves into one closed Android Path.
 */
package unnamed;

import android.graphics.Path;

public abstract class GeometryUtils
{
    public static final float overshootCurve(float t, float overshoot)
    {
        float absOvershoot = Math.abs(overshoot);
        float scaledT = (float) Math.pow((t / Math.abs(overshoot)) - 1, 3) + 1;
        // Cubic ease-out that reaches 1 at t equal to |overshoot| and then holds; t=0.5 with
        // overshoot=1 gives 0.875, so the result is 1.375.
        float baseCurve = (t < absOvershoot) ? scaledT : 1f;
        float result = (overshoot * baseCurve) + t;

        // A negative overshoot can push the sum below zero, as t=0.5 with overshoot=-1 gives
        // -0.375, which is clamped to 0.
        return result < 0 ? 0 : result;
    }

    public static Path toPath(ShapeOutline shape)
    {
        Path result = new Path();
        CurveList commands = shape.curves;

        result.rewind();
        int bezierCount = commands.size();
        boolean needsMoveTo = true;

        for (int i = 0; i < bezierCount; i++)
        {
            CubicCurve bezier = commands.get(i);

            // Only the first curve's start point is used; each later curve continues from the
            // previous curve's end point.
            if (needsMoveTo)
            {
                result.moveTo(bezier.points[0], bezier.points[1]);
                needsMoveTo = false;
            }
            result.cubicTo(bezier.points[2],
                    bezier.points[3],
                    bezier.points[4],
                    bezier.points[5],
                    bezier.endX(),
                    bezier.endY());

        }

        result.close();
        return result;
    }
}
