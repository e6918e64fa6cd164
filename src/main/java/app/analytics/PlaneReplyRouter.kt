/*
 * Wraps a Kotlin callback so it works as a handler and as a channel reply; accept calls it, and
 * reply forwards message and callback to a helper chosen by kind.
 */
package app.analytics

class PlaneReplyRouter(
    val callback: kotlin.jvm.functions.Function1<Any?, Unit>,
    val kind: Int
) : functions.FeatureHandler, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun accept(message: Any?) {
        callback.invoke(message)
    }

    override fun reply(message: Any?) {
        // Kind 1 selects the first helper; every other value selects the second.
        when (kind) {
            1 -> {
                io.flutter.plugins.camerax.PigeonApiPlaneProxy.a(message, callback)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebSettings.a(message, callback)
            }
        }
    }
}
