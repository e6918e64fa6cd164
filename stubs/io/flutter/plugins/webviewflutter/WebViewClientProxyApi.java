// Stand-in for the webview_flutter plugin's WebViewClientProxyApi (Flutter plugin); only the members built code calls
// (other kinds of merged runnables), no behaviour.
package io.flutter.plugins.webviewflutter;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public static void m(WebViewClientImpl client, WebView view, String url) {
        }

        public static void s(WebViewClientImpl client, WebView view, WebResourceRequest request) {
        }
    }
}
