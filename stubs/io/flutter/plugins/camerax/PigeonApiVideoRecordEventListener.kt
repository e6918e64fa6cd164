// Stand-in for the CameraX Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.camerax

import io.flutter.plugin.common.BasicMessageChannel

open class PigeonApiVideoRecordEventListener {
    companion object {
        fun a(api: PigeonApiVideoRecordEventListener, message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        }
    }
}
