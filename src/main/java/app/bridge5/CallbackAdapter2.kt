/*
 * Adapts a target object to nine callback interfaces at once; the constructor pairs target with a
 * kind, and each callback casts target to the type that kind implies, then forwards to a static or
 * instance method. Only attachCompleter, invoke and onMessage branch on kind; the other callbacks
 * ignore it and always use the same cast. A kind that does not match target's real type is not
 * caught at construction: the cast throws ClassCastException only when the callback fires.
 */
package app.bridge5

import adsource.AdSource
import camera.CameraAvailabilityMonitor
import com.applovin.impl.y4_2
import encoder.EncoderCore
import functions.ValueFunction
import futures.FutureAdapter
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManager
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManagerApi
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCamera2CameraControl
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity
import net.pubnative.lite.sdk.views.CloseableContainer
import playerevents.PlayerListenerSet
import tasks.CompleterTask
import trackselection.TrackSelectionParams

/** Shared callback whose behaviour is selected by [kind]. */
class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : PlayerListenerSet.Event, ValueFunction, FutureAdapter.Resolver, LazyValue<Any?>, SafeExecutable<Any?>,
    ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    CloseableContainer.OnCloseListener
{

    override fun attachCompleter(completer: FutureAdapter.Completer): Any? {
        when (kind) {
            2 -> {
                // Kind 2 hands the buffer input and the completer to a task queued on the
                // encoder's own executor; what is returned is a fixed label string, not a buffer.
                val input = target as EncoderCore.BufferInput
                input.encoder.executor.execute(com.applovin.impl.adview.q_2(3, input, completer))
                return "acquireBuffer"
            }
            else -> {
                // Every kind other than 2 lands here, so target must then be a
                // CameraAvailabilityMonitor, and the completer goes to a task on the monitor's
                // executor.
                val monitor = target as CameraAvailabilityMonitor
                monitor.executor.execute(CompleterTask(5, monitor, completer))
                return "FetchData for CameraAvailability"
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Both casts are nullable, so a null target or input reaches the helper instead of failing
        // here.
        return com.applovin.impl.sdk.ad.b.a(target as AdSource?, input as y4_2?)
    }

    override fun get(): Any? {
        // Only target is passed, cast nullably, so the value depends on no argument of get.
        return io.bidmachine.ads.networks.adaptiverendering.f_2.c(
            target as Rendering.Phase.ViewComponent.ViewComponentType?
        )
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 0 passes target to the listener as the changed track-selection parameters; any
            // other kind forwards event time and listener to DefaultAnalyticsCollector.O.
            0 -> (listener as com.google.android.exoplayer2.u_2.c_2)
                .onTrackSelectionParametersChanged(target as TrackSelectionParams)
            else -> DefaultAnalyticsCollector.O(target as AnalyticsListener.EventTime?, listener as AnalyticsListener?)
        }
    }

    override fun onClose() {
        (target as HyBidRewardedActivity).closeButtonClicked()
    }

    override fun onExecute(value: Any?) {
        // A value that is neither null nor Boolean fails the cast here, before the click callback
        // is reached.
        io.bidmachine.ads.networks.mraid.e_2.d(target as IabClickCallback?, value as Boolean?)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 6, 8, 9, 10 and 11 each select a plugin API; kind 7 and any other unlisted value,
        // such as 0, fall through to the web view handler, whose cast needs a non-null
        // PigeonApiWebView.
        when (kind) {
            6 -> CameraXLibraryPigeonInstanceManagerApi.Companion
                .a(target as CameraXLibraryPigeonInstanceManager, message, reply)
            8 -> PigeonApiCamera2CameraControl.Companion
                .a(target as PigeonApiCamera2CameraControl, message, reply)
            9 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.t(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi?,
                message,
                reply
            )
            10 -> Messages.GoogleSignInApi.d(target as Messages.GoogleSignInApi?, message, reply)
            11 -> io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.b(
                target as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi?,
                message,
                reply
            )
            else -> PigeonApiWebView.Companion.v(target as PigeonApiWebView, message, reply)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(value: Any?) {
        // The type argument of Reply is erased at run time, so this cast only checks that target
        // is a Reply.
        GeneratedCameraXLibrary.DeviceOrientationManagerFlutterApi.a(
            target as GeneratedCameraXLibrary.DeviceOrientationManagerFlutterApi.Reply<Any?>?,
            value
        )
    }
}
