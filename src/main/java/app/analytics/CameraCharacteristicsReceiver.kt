package app.analytics

/**
 * Makes a Kotlin callback usable both as a handler and as a channel reply; reply always forwards
 * the message and callback to one static helper.
 */
class CameraCharacteristicsReceiver(val callback: kotlin.jvm.functions.Function1<Any?, Unit>) :
    functions.FeatureHandler, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun accept(message: Any?) {
        callback.invoke(message)
    }

    override fun reply(message: Any?) {
        io.flutter.plugins.camerax.PigeonApiCameraCharacteristics.a(message, callback)
    }
}
