// Stand-in for React Native's TracingState (the Android artifact is not served).
package com.facebook.react.devsupport.inspector;

public enum TracingState {
    DISABLED,
    ENABLED_IN_BACKGROUND_MODE,
    ENABLED_IN_CDP_MODE
}
