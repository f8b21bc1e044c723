// Stand-in for expo-ui's ChipBorder (outside package, not served).
package expo.modules.ui;

public class ChipBorder {
}
