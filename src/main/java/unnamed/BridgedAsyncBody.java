/*
 * Resolves the owner through a weak reference on each invoke and passes it, together with the
 * call's arguments, to the bound function's body. Because the reference is weak, this bridge does
 * not keep the owner alive.
 */
package unnamed;

import expo.modules.kotlin.jni.JNIAsyncFunctionBody;

import java.lang.ref.WeakReference;

/** What the JS side calls: runs the function's body for its owner while the owner lives. */
public final class BridgedAsyncBody implements JNIAsyncFunctionBody {
    public final WeakReference<OwnerHolder> owner;
    public final String moduleName;
    public final AsyncFunctionBinding function;
    public final int kind;

    public BridgedAsyncBody(WeakReference<OwnerHolder> owner, String moduleName, AsyncFunctionBinding function, OwnerHolder holder, int kind) {
        this.owner = owner;
        this.moduleName = moduleName;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object[] args) {
        // get returns null once the owner has been collected.
        OwnerHolder holder = owner.get();
        if (holder == null) {
            Failures.fail("Module '" + moduleName + "' is no longer available");
        }
        return function.body.call(holder, args);
    }
}
