// Stand-in for Expo modules core's async function body (outside code, not served): what the JS
// side calls with the call's arguments.
package expo.modules.kotlin.jni;

public interface JNIAsyncFunctionBody {
    Object invoke(Object[] args);
}
