/*
 * Builds a fully set default style (black, 14 sp, weight 400, the current locale) and overlays the
 * given style's set attributes on it.
 */
package unnamed;

import android.graphics.Color;

public final class StyleDefaults {
    private StyleDefaults() {}

    public static StyleSpec resolve(StyleSpec style, Direction direction) {
        // Text direction is 2 for RTL and 1 otherwise; unset 0 marks every attribute as set.
        StyleSpec defaults = new StyleSpec(Color.pack(Color.BLACK), Float.floatToRawIntBits(14.0f), 400,
                false, null, 0L, 0L, LocaleProvider.INSTANCE.current(), null, 0,
                direction == Direction.RTL ? 2 : 1, 0L, 0, 0);
        return defaults.merge(style);
    }
}
