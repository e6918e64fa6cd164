/*
 * Adapts a single target object to eight callback interfaces at once. Each override casts target
 * to the one type it serves, so only the override matching the target's real type can be called
 * without ClassCastException. The type field matters only in onMessage, where it picks which
 * generated handler decodes the channel message and answers through reply. attachCompleter passes
 * capture-option completers to DispatchRunnable kind 0 on the control's executor instead of
 * handling them on the calling thread.
 */
package app.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import concurrent.FutureAdapter
import functions.ResultSource
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.D_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId

/**
 * Forwards a callback from one of several interfaces to [target]; [type] selects
 * the message handler used in [onMessage].
 */
class CallbackForwarder(val target: Any, val type: Int) :
    FutureAdapter.CctBackend,
    ResultSource,
    Executable<Any>,
    LazyValue<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Void>,
    HyBidAdvertisingId.Listener {

    /**
     * The completer is stored and resolved later on the control's executor; the returned string is
     * a fixed tag and carries no result.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<*>): Any {
        val control = target as CaptureOptionsControl
        control.executor.execute(DispatchRunnable(0, control, completer))
        return "addCaptureRequestOptions"
    }

    override fun accept(param: Any) {
        val listener = target as guru.core.analytics.impl.d_2
        listener.invoke(param)
    }

    override fun execute(param: Any) {
        // A non-Boolean param throws ClassCastException here; true or false reaches setRingmute
        // unchanged.
        val isMuted = param as Boolean
        (target as Device.Builder).setRingmute(isMuted)
    }

    override fun get(): Any =
        InternalAd.g(target as InternalAd)

    override fun invoke(listener: Any, flags: FlagSet) {
        D_2.B(target as D_2, listener as Player.Listener, flags)
    }

    override fun onComplete(task: Task<Void>) {
        FlutterFirebaseAuthPlugin.x(target as GeneratedAndroidFirebaseAuth.Result<Void>, task)
    }

    override fun onHyBidAdvertisingIdFinish(advertisingId: String?, trackingEnable: Boolean?) {
        DeviceInfo.a(target as DeviceInfo, advertisingId, trackingEnable)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Types 5, 6 and 8 choose their handlers; every other value, 7 included, goes to the
        // web-view feature handler.
        when (type) {
            5 -> GeneratedCameraXLibrary.PreviewHostApi
                .c(target as GeneratedCameraXLibrary.PreviewHostApi, message, reply)
            6 -> PigeonApiRecording.Companion.b(target as PigeonApiRecording, message, reply)
            8 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi
                .a(target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
            else -> PigeonApiWebViewFeature.Companion.a(target as PigeonApiWebViewFeature, message, reply)
        }
    }
}
