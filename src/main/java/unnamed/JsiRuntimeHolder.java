/*
 * Holds the state tied to one JavaScript runtime. The runtime and React application context are
 * held through weak references, while an event dispatcher, scope holder and JNI deallocator are
 * created once in the constructor. The runtime and context getters return null once those objects
 * have been garbage collected, so callers must handle null. workletRuntime and jsiContext are
 * public fields that the constructor leaves unset.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JSIContext;
import expo.modules.kotlin.jni.worklets.WorkletNativeRuntime;

import java.lang.ref.WeakReference;

public final class JsiRuntimeHolder extends RuntimeHolder {
    /**
     * Weak, so this holder does not keep the runtime reachable.
     */
    public final WeakReference<JsRuntime> runtimeRef;

    public final WeakReference<ReactApplicationContext> reactContextRef;

    public final EventDispatcher dispatcher;
    public final ScopeHolder scopeHolder;
    public final JNIDeallocator deallocator;
    public WorkletNativeRuntime workletRuntime;
    public JSIContext jsiContext;

    @Override
    public final JsRuntime getRuntime() {
        return runtimeRef.get();
    }

    @Override
    public final ScopeHolder getScopeHolder() {
        return scopeHolder;
    }

    @Override
    public final JNIDeallocator getDeallocator() {
        return deallocator;
    }

    @Override
    public final JSIContext getJsiContext() {
        // The constructor never sets jsiContext, so reading it before assignment fails through
        // Failures.fail.
        if (jsiContext == null) {
            Failures.fail("jsiContext");
            throw null;
        }
        return jsiContext;
    }

    @Override
    public final ReactApplicationContext getReactContext() {
        return reactContextRef.get();
    }

    @Override
    public final EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public JsiRuntimeHolder(JsRuntime runtime, WeakReference<ReactApplicationContext> reactContext) {
        reactContextRef = reactContext;
        runtimeRef = new WeakReference<>(runtime);
        // The dispatcher receives this while scopeHolder and deallocator are still unassigned.
        dispatcher = new EventDispatcher(this);
        scopeHolder = new ScopeHolder(0);
        deallocator = new JNIDeallocator();
    }
}
