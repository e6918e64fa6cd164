/*
 * Adapts a Boolean-returning callback to a callback interface and a channel reply; transform
 * returns the callback's answer, and reply forwards through a helper chosen by kind.
 */
package app.analytics

class PredicateReplyRouter(
    val callback: kotlin.jvm.functions.Function1<Any?, Boolean>,
    val kind: Int
) : functions.FeatureCallback, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun transform(message: Any?): Boolean {
        return callback.invoke(message)
    }

    override fun reply(message: Any?) {
        // Kind 1 picks the first helper; all other values, including 0, fall through to the
        // second.
        when (kind) {
            1 -> {
                io.flutter.plugins.camerax.PigeonApiPendingRecording.a(message, callback)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebResourceError.a(message, callback)
            }
        }
    }
}
