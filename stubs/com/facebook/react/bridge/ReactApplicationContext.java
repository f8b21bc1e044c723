// Stand-in for React Native's ReactApplicationContext (the Android artifact is not served): the
// application context that the host wraps.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
