// Stand-in for Expo modules core's JSDecoratorsBridgingObject (outside code, not served): records
// the functions registered on the JS object so the host can call them by name.
package expo.modules.kotlin.jni.decorators;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JNIAsyncFunctionBody;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSDecoratorsBridgingObject {
    public static final class AsyncFunction {
        public final boolean takesOwner;
        public final boolean canThrow;
        public final ExpectedType[] argTypes;
        public final JNIAsyncFunctionBody body;

        AsyncFunction(boolean takesOwner, boolean canThrow, ExpectedType[] argTypes, JNIAsyncFunctionBody body) {
            this.takesOwner = takesOwner;
            this.canThrow = canThrow;
            this.argTypes = argTypes;
            this.body = body;
        }
    }

    public final Map<String, AsyncFunction> asyncFunctions = new LinkedHashMap<>();

    public void registerAsyncFunction(String name, boolean takesOwner, boolean canThrow, ExpectedType[] argTypes, JNIAsyncFunctionBody body) {
        asyncFunctions.put(name, new AsyncFunction(takesOwner, canThrow, argTypes, body));
    }
}
