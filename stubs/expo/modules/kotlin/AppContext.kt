// Stand-in for Expo modules core's AppContext (outside code, not served): the host creates it
// around the React application context; events that modules send go to the host's listener.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

open class AppContext(val reactContext: ReactApplicationContext?) {
  val currentActivity: Activity?
    get() = reactContext?.currentActivity

  var eventListener: ((String, Map<String, Any?>?) -> Unit)? = null
}
