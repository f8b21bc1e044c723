// Stand-in for expo-ui's FilterChipColors (outside package, not served).
package expo.modules.ui;

public class FilterChipColors {
}
