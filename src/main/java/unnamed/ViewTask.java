package unnamed;

import android.view.View;
import android.webkit.WebView;

import expo.modules.t3previewtunnel.T3TunnelWebView;

// Runs the posted script in the tunnel view's web view once the view's thread gets to it.
public final class ViewTask implements Runnable {
    public final View view;
    public final int index;
    public final String value;

    public ViewTask(View view, int index, String value) {
        this.view = view;
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        WebView webView = ((T3TunnelWebView) view).webView;
        if (webView != null) {
            webView.evaluateJavascript(value, null);
        }
    }
}
