// Stand-in for Expo modules core's ExpoView (outside code, not served): a plain Android layout that
// keeps the AppContext it was created with and the listener that its view events go to.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.ViewEventListener

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context) {
  open val shouldUseAndroidLayout: Boolean = false
  var eventListener: ViewEventListener? = null
}
