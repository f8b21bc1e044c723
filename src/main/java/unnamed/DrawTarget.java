/*
 * Immutable wrapper holding the android.graphics.Canvas to draw on.
 */
package unnamed;

import android.graphics.Canvas;

public final class DrawTarget {
    public final Canvas canvas;

    public DrawTarget(Canvas canvas) {
        this.canvas = canvas;
    }
}
