/*
 * Hosts a full-size WebView and posts reload and history moves to the view's queue, returning
 * post's result. destroyWebView detaches and destroys it and nulls the field, so navigation run
 * later does nothing.
 */
package expo.modules.t3previewtunnel

import android.content.Context
import android.webkit.WebView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class T3TunnelWebView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  @JvmField
  var webView: WebView? = WebView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

  fun reload(): Boolean = post { webView?.reload() }

  fun goBack(): Boolean = post { webView?.goBack() }

  fun goForward(): Boolean = post { webView?.goForward() }

  fun destroyWebView() {
    webView?.let {
      removeView(it)
      it.destroy()
    }
    webView = null
  }
}
