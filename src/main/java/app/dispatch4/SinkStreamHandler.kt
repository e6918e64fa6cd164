/*
 * Keeps a Flutter event channel's sink only while a listener is attached and clears it on cancel,
 * so senders must null-check sink.
 */
package app.dispatch4

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class SinkStreamHandler : EventChannel.StreamHandler {
    var sink: EventChannel.EventSink? = null
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onListen(args: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(args: Any?) {
        sink = null
    }
}
