/*
 * Lookup table from TracingState ordinals to switch labels 1 to 3, built once during class
 * initialisation.
 */
package unnamed;

import com.facebook.react.devsupport.inspector.TracingState;

public abstract class TracingStateSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$devsupport$inspector$TracingState;

    // Maps enum ordinals to switch labels; constants missing at runtime are skipped.
    static {
        // Sized to the current number of constants, so any ordinal not set below keeps 0 and
        // matches none of the labels 1 to 3.
        int[] ordinals = new int[TracingState.values().length];
        try {
            ordinals[TracingState.ENABLED_IN_BACKGROUND_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TracingState.ENABLED_IN_CDP_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TracingState.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$devsupport$inspector$TracingState = ordinals;
    }
}
