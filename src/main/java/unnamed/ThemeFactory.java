/*
 * Looks up a theme by name; only "light" is registered, so every other name falls back to LIGHT.
 */
package unnamed;

import java.util.Map;

public final class ThemeFactory {
    public static final DiffTheme LIGHT = new DiffTheme(0xFFFFFFFF, 0xFF1F2328, 0xFF59636E, 0xFFCF222E);
    private static final Map<String, DiffTheme> THEMES = Map.of("light", LIGHT);

    private ThemeFactory() {}

    public static DiffTheme forName(String name) {
        return THEMES.getOrDefault(name, LIGHT);
    }
}
