// Stand-in for Expo modules core's WorkletNativeRuntime (outside code, not served).
package expo.modules.kotlin.jni.worklets;

public class WorkletNativeRuntime {
}
