package unnamed;

import android.graphics.RectF;

/** The area a colour is painted on. */
public final class ColorMap {
    public final RectF value;

    public ColorMap(RectF value) {
        this.value = value;
    }
}
