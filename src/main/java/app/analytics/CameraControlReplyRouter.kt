/*
 * Lets one Kotlin callback act as a handler and as a channel reply; accept invokes it directly,
 * and reply passes message and callback to a helper chosen by kind.
 */
package app.analytics

class CameraControlReplyRouter(
    val callback: kotlin.jvm.functions.Function1<Any?, Unit>,
    val kind: Int
) : functions.FeatureHandler, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun accept(message: Any?) {
        callback.invoke(message)
    }

    override fun reply(message: Any?) {
        // Only kind 1 reaches the first helper; any other kind goes to the else branch.
        when (kind) {
            1 -> {
                io.flutter.plugins.camerax.PigeonApiCamera2CameraControl.a(message, callback)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebResourceResponse.a(message, callback)
            }
        }
    }
}
