/*
 * Lets one Kotlin callback serve as both a handler and a channel reply; accept invokes it directly
 * and reply forwards through a helper chosen by kind.
 */
package app.analytics

class PigeonReplyRouter(
    val callback: kotlin.jvm.functions.Function1<Any?, Unit>,
    val kind: Int
) : functions.FeatureHandler, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun accept(message: Any?) {
        callback.invoke(message)
    }

    override fun reply(message: Any?) {
        // Only kind 1 selects the first helper, and any other value selects the second.
        when (kind) {
            1 -> {
                io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy.a(message, callback)
            }
            else -> {
                io.flutter.plugins.camerax.PigeonApiMeteringPointFactory.a(message, callback)
            }
        }
    }
}
