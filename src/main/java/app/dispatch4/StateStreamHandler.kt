/*
 * Sends StreamState changes to a Flutter event channel. setState drops repeats and posts each new
 * value to the main looper, where nothing is sent if no listener is attached.
 */
package app.dispatch4

import app.stream.StreamState
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class StateStreamHandler : EventChannel.StreamHandler {
    var sink: EventChannel.EventSink? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Because the state starts at STOP, a first setState(STOP) sends nothing.
     */
    private var state = StreamState.STOP

    override fun onListen(args: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(args: Any?) {
        sink = null
    }

    fun setState(state: StreamState) {
        if (this.state != state) {
            this.state = state
            // The sink is read when the posted Runnable runs, not when the state changes.
            mainHandler.post(Runnable { sink?.success(state.value) })
        }
    }
}
