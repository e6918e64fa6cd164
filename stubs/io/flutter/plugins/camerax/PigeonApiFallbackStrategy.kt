// Stand-in for the CameraX Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.camerax

import io.flutter.plugin.common.BasicMessageChannel

open class PigeonApiFallbackStrategy {
    companion object {
        fun d(api: PigeonApiFallbackStrategy, message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        }
    }
}
