/*
 * Builds a primary or secondary block as an ordered map and hands it to the composer, which
 * records it. The two public methods pass their arguments to block unchanged and differ only in
 * the role string.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComposableBlocks {
    private ComposableBlocks() {}

    public static void showPrimary(float startSpacing, float endSpacing, float elevation, float borderWidth, int changed,
            LayoutModifier modifier, ColorSchemeSpec colorScheme, ComposerHandle composer, ShapeSpec shape,
            TypographySpec typography, ColorSet colors, boolean enabled) {
        composer.emit(block("primary", startSpacing, endSpacing, elevation, borderWidth, changed, modifier, colorScheme,
                shape, typography, colors, enabled));
    }

    public static void showSecondary(float startSpacing, float endSpacing, float elevation, float borderWidth, int changed,
            LayoutModifier modifier, ColorSchemeSpec colorScheme, ComposerHandle composer, ShapeSpec shape,
            TypographySpec typography, ColorSet colors, boolean enabled) {
        composer.emit(block("secondary", startSpacing, endSpacing, elevation, borderWidth, changed, modifier, colorScheme,
                shape, typography, colors, enabled));
    }

    private static Map<String, Object> block(String role, float startSpacing, float endSpacing, float elevation,
            float borderWidth, int changed, LayoutModifier modifier, ColorSchemeSpec colorScheme, ShapeSpec shape,
            TypographySpec typography, ColorSet colors, boolean enabled) {
        // LinkedHashMap keeps insertion order, so every block lists role first and borderWidth
        // last.
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("role", role);
        node.put("changed", changed);
        node.put("modifier", modifier);
        node.put("colorScheme", colorScheme);
        node.put("shape", shape);
        node.put("typography", typography);
        // Only the colour that matches enabled is stored; with enabled false this is
        // colors.disabledContainerColor, and a null colors throws NullPointerException.
        node.put("containerColor", colors.container(enabled));
        node.put("enabled", enabled);
        // Both spacings go into one array, start first and then end; for example, 8 and 4 give
        // {8.0, 4.0}.
        node.put("spacing", new float[] {startSpacing, endSpacing});
        node.put("elevation", elevation);
        node.put("borderWidth", borderWidth);
        return node;
    }
}
