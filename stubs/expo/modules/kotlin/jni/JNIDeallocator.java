// Stand-in for Expo modules core's JNIDeallocator (outside code, not served): created by each
// runtime holder.
package expo.modules.kotlin.jni;

public class JNIDeallocator {
}
