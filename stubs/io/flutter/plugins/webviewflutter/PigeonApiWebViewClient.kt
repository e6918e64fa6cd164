// Stand-in for the webview_flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.webviewflutter

open class PigeonApiWebViewClient {
    companion object {
        fun q(reply: Any?, callback: Function1<Any?, Unit>) {
        }
    }
}
