// Stand-in for Expo modules core's AppContext (outside code, not served): the host creates it
// around the React application context and sets the activity in front.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

open class AppContext(val reactContext: ReactApplicationContext?) {
  var currentActivity: Activity? = null
}
