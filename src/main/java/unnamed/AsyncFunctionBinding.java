/*
 * Registers an asynchronous function on a JS decorator bridging object, passing its name, whether
 * it takes an owner, whether it can throw, and one expected type per argument. The body handed to
 * the bridge gets the owner holder both as a weak reference and directly, plus the module name and
 * this binding.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AsyncFunctionBinding extends BaseAsyncFunction {
    public final AsyncBody body;

    public AsyncFunctionBinding(String name, ArgumentComponent[] components, AsyncBody body) {
        super(name, components);
        this.body = body;
    }

    @Override
    public final void register(OwnerHolder holder, JSDecoratorsBridgingObject jsObject, String moduleName) {
        // The getClass calls throw NullPointerException at once when holder or moduleName is null.
        holder.getClass();
        moduleName.getClass();
        WeakReference weakHolder = new WeakReference<>(holder);
        boolean takesOwner = takesOwner();
        boolean canThrow = this.canThrow;
        ArgumentComponent[] components = this.components;
        ArrayList args = new ArrayList(components.length);
        for (ArgumentComponent component : components) {
            args.add(((TypeInfo) component.lazyTypeInfo.getValue()).toExpectedType());
        }
        jsObject.registerAsyncFunction(
                this.name,
                takesOwner,
                canThrow,
                (ExpectedType[]) args.toArray(new ExpectedType[0]),
                new BridgedAsyncBody(weakHolder, moduleName, this, holder, 17));
    }
}
