// Stand-in for expo-ui's FilterChipProps (outside package, not served): the filter chip's props
// as the property accessor reads and writes them.
package expo.modules.ui;

import java.util.List;

public class FilterChipProps {
    public boolean selected;
    public boolean enabled = true;
    public FilterChipColors colors = new FilterChipColors();
    public Float elevation;
    public ChipBorder border;
    public List modifiers = List.of();

    public boolean getSelected() {
        return selected;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public FilterChipColors getColors() {
        return colors;
    }

    public Float getElevation() {
        return elevation;
    }

    public ChipBorder getBorder() {
        return border;
    }

    public List getModifiers() {
        return modifiers;
    }
}
