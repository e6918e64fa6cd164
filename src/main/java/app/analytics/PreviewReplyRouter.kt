/*
 * Makes a Boolean-returning callback usable as a callback interface and as a channel reply, with
 * reply always forwarding through one static helper.
 */
package app.analytics

class PreviewReplyRouter(val callback: kotlin.jvm.functions.Function1<Any?, Boolean>) :
    functions.FeatureCallback, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun transform(message: Any?): Boolean {
        return callback.invoke(message)
    }

    override fun reply(message: Any?) {
        io.flutter.plugins.camerax.PigeonApiPreview.a(message, callback)
    }
}
