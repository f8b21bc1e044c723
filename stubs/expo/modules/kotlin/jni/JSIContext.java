// Stand-in for Expo modules core's JSIContext (outside code, not served): the JS runtime's
// native context that the host assigns to a runtime holder.
package expo.modules.kotlin.jni;

public class JSIContext {
}
