package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JSIContext;

/** What a module reaches the JS runtime and the React context through. */
public abstract class RuntimeHolder {
    public abstract JsRuntime getRuntime();

    public abstract ScopeHolder getScopeHolder();

    public abstract JNIDeallocator getDeallocator();

    public abstract JSIContext getJsiContext();

    public abstract ReactApplicationContext getReactContext();

    public abstract EventDispatcher getDispatcher();
}
