/*
 * Fills a rectangle on the target's canvas with one colour. The packed colour long is converted to
 * an ARGB int, and each call builds a new Paint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ColorPainter {
    public static final ColorPainter INSTANCE = new ColorPainter();

    private ColorPainter() {}

    public static void paint(DrawTarget target, RectF area, long color) {
        Paint paint = new Paint();
        paint.setColor(Color.toArgb(color));
        target.canvas.drawRect(area, paint);
    }
}
