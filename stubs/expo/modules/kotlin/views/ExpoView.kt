// Stand-in for Expo modules core's ExpoView (outside code, not served): a plain Android layout that
// keeps the AppContext it was created with.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context) {
  open val shouldUseAndroidLayout: Boolean = false
}
