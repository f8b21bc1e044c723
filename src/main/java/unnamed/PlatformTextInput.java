/*
 * Declares one method, focusRect, which is handed an Android RectF rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface PlatformTextInput {
    void focusRect(RectF rect);
}
