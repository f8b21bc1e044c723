/*
 * Picks one of four colours from two flags. Enabled is checked first, so a disabled item never
 * gets selectedColor or unselectedColor; for example, resolveColor(false, true) returns
 * disabledSelectedColor.
 */
package unnamed;

/** Colours as colour longs (android.graphics.Color.pack). */
public final class ColorSource {
    public final long selectedColor;
    public final long unselectedColor;
    public final long disabledSelectedColor;
    public final long disabledUnselectedColor;

    public ColorSource(long selectedColor, long unselectedColor, long disabledSelectedColor, long disabledUnselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.disabledSelectedColor = disabledSelectedColor;
        this.disabledUnselectedColor = disabledUnselectedColor;
    }

    public long resolveColor(boolean enabled, boolean selected) {
        if (enabled) {
            return selected ? selectedColor : unselectedColor;
        }
        return selected ? disabledSelectedColor : disabledUnselectedColor;
    }
}
