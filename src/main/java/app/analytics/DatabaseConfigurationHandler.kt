/*
 * Combines a SQLite open-helper factory with several unrelated callback interfaces on one object
 * holding a target and a kind. create checks the configuration before building a framework helper
 * from target as a Context. The other methods cast target to what each needs and forward to one
 * call, and onMessage also branches on kind. Each caller must supply the target type matching the
 * method it uses.
 */
package app.analytics

class DatabaseConfigurationHandler(val target: Any, val kind: Int) : functions.FeatureCallback, io.bidmachine.utils.lazy.LazyValue<Any?>, io.bidmachine.util.Executable<Any?>, io.bidmachine.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdateListener, io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>, sqlite.OpenHelper.Factory, futures.FutureFunction, com.smaato.sdk.core.network.Request.Body {

    override fun create(config: sqlite.OpenHelper.Configuration): sqlite.OpenHelper {
        val context = target as android.content.Context
        val name = config.name
        val callback = config.callback
        // The callback is checked first, so a configuration lacking both callback and name reports
        // only the missing callback.
        if (callback == null) {
            throw java.lang.IllegalArgumentException("Must set a callback to create the configuration.")
        }
        // A null name and an empty name are both rejected with the same exception.
        if (name == null || name.length == 0) {
            throw java.lang.IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        sqlite.OpenHelper.Configuration(context, name, callback, true, true)
        // The returned helper gets the Context from target, the checked name and callback, and
        // true for both trailing flags.
        return framework.FrameworkOpenHelper(context, name, callback, true, true)
    }

    override fun transform(message: Any?): Any? {
        // A mapper result that is not a StreamSource throws ClassCastException here.
        return (target as mappers.StreamMapper).invoke(message) as streams.StreamSource
    }

    override fun execute(message: Any?) {
        io.bidmachine.iab.mraid.MraidAdView.e_2.b(target as io.bidmachine.iab.mraid.MraidAdView.e_2, message as String)
    }

    override fun get(): Any? {
        // target must be a Boolean for this method; it is handed to the static call as-is.
        return io.bidmachine.BidMachine.d(target as Boolean)
    }

    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>) {
        // Kinds 7 down to 4 each route to their own host API helper; every other kind falls to the
        // web settings helper.
        when (kind) {
            7 -> {
                io.flutter.plugins.pathprovider.Messages.PathProviderApi.e(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            }
            6 -> {
                io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.b(target as io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            }
            5 -> {
                io.flutter.plugins.camerax.PigeonApiProcessCameraProvider.e(target as io.flutter.plugins.camerax.PigeonApiProcessCameraProvider, message, reply)
            }
            4 -> {
                io.flutter.plugins.camerax.GeneratedCameraXLibrary.DeviceOrientationManagerHostApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.DeviceOrientationManagerHostApi, message, reply)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebSettings.m(target as io.flutter.plugins.webviewflutter.PigeonApiWebSettings, message, reply)
            }
        }
    }

    override fun onPlaybackInfoUpdate(update: io.bidmachine.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate) {
        io.bidmachine.media3.exoplayer.z_2.u(target as io.bidmachine.media3.exoplayer.z_2, update)
    }

    /**
     * target must be a ByteArray here; any IOException from writing to output propagates to the
     * caller.
     */
    @Throws(java.io.IOException::class)
    override fun writeTo(output: java.io.OutputStream) {
        com.smaato.sdk.core.network.Request.a(target as ByteArray, output)
    }

    /**
     * input is never read; the future is built only from the control unit of the capture task held
     * in target.
     */
    override fun apply(input: Any?): concurrent.FutureTask {
        val captureTask = (target as camera.CapturePipeline.CaptureTask)
        val controlUnit = captureTask.cameraControl.controlUnit
        // The adapter is created with the fixed kind 13.
        return adapters.FutureAdapter.create(app.media.GenericCallbackAdapter(controlUnit, 13))
    }
}
