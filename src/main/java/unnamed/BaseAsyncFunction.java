package unnamed;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

public abstract class BaseAsyncFunction {
    public final String name;
    public final ArgumentComponent[] components;
    public boolean canThrow = true;
    /** Whether the JS object a call is made on comes in as the first argument. */
    public boolean ownerArgument;

    protected BaseAsyncFunction(String name, ArgumentComponent[] components) {
        this.name = name;
        this.components = components;
    }

    public final boolean takesOwner() {
        return ownerArgument;
    }

    public abstract void register(OwnerHolder holder, JSDecoratorsBridgingObject jsObject, String moduleName);
}
