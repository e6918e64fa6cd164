// Stand-in for the webview_flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel

open class PigeonApiSslCertificate {
    companion object {
        fun d(api: PigeonApiSslCertificate, message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        }
    }
}
