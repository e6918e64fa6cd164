/*
 * Adapts one Kotlin callback to three callback interfaces. accept invokes it directly, onSuccess
 * passes the result and the callback to a static helper, and reply picks its helper from kind.
 */
package app.analytics

class PigeonCallbackRouter(
    val callback: kotlin.jvm.functions.Function1<Any?, Unit>,
    val kind: Int
) : functions.FeatureHandler, com.google.android.gms.tasks.OnSuccessListener<Any?>, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?> {

    override fun accept(message: Any?) {
        callback.invoke(message)
    }

    override fun onSuccess(message: Any?) {
        com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource.a(message, callback)
    }

    override fun reply(message: Any?) {
        // Only kind 2 takes the first branch; every other value, including 0 or a negative, goes
        // to the else helper.
        when (kind) {
            2 -> {
                io.flutter.plugins.camerax.PigeonApiMeteringPoint.a(message, callback)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient.i(message, callback)
            }
        }
    }
}
