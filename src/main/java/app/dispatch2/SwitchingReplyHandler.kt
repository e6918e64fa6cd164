/*
 * Delegates calls from ten interfaces to a single target chosen at construction, and uses tag only
 * in invoke and onMessage to choose between handlers. Each method casts target to the type it
 * needs, so one instance serves only the methods whose expected type matches its target. attach is
 * the only method that schedules work; it hands it to the focus-metering controller's executor and
 * returns at once. The remaining methods make one direct call and return its result, if any.
 */
package app.dispatch2

import camera.FocusMeteringController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.internal.Callback

import exostate.ExoPlaybackSnapshot
import exoutil.ExoListenerQueue
import futures.FutureAdapter
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageProxy
import io.flutter.plugins.firebase.auth.FlutterFirebaseTotpMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ValueMapper
import media.PlaybackHost
import media.TrackSelectionSettings
import mediautil.MediaListenerQueue
import storage.GuardedStore
import sync.SyncGuard

/**
 * Shared reply handler whose behaviour depends on [tag]; [target] is the object the handler forwards to.
 */
class SwitchingReplyHandler(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : ValueMapper, SyncGuard.CriticalBlock, ExoListenerQueue.ListenerEvent, Callback, LazyValue<Any?>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>, MediaListenerQueue.ListenerEvent, FutureAdapter.TaskCallbackOwner {
    /**
     * Returns the lambda's result for input unchanged.
     */
    override fun apply(input: Any?): Any? {
        return (target as SafeLoadMarkLambda).invoke(input)
    }

    /**
     * Submits a SwitchingRunnable with tag 5 to the controller's executor and returns its fixed
     * label at once. The runnable, not this method, holds the callback.
     */
    override fun attach(callback: FutureAdapter.TaskCallback): Any? {
        val control = target as FocusMeteringController
        val runnable = SwitchingRunnable(5, control, callback)
        control.executor.execute(runnable)
        return "cancelFocusAndMetering"
    }

    /**
     * message may be null, but if it is present it must be a String.
     */
    override fun call(message: Any?) {
        RenlaRixInterstitialAd.e(target as RenlaRixInterstitialAd, message as String?)
    }

    /**
     * Reads from the store through readGuarded; this method itself takes no lock.
     */
    override fun execute(): Any? {
        return (target as GuardedStore).readGuarded()
    }

    override fun get(): Any? {
        return WaterfallLoader.a(target as WaterfallLoader)
    }

    override fun invoke(listener: Any?) {
        // Tag 2 reads the suppression reason from an ExoPlaybackSnapshot and passes it to an
        // exoplayer2 listener. Any other tag passes the whole TrackSelectionSettings target to a
        // PlaybackHost listener.
        when (tag) {
            2 -> {
                (listener as com.google.android.exoplayer2.u_2.c_2)
                    .onPlaybackSuppressionReasonChanged((target as ExoPlaybackSnapshot).suppressionReason)
            }

            else -> {
                (listener as PlaybackHost.EventListener)
                    .onTrackSelectionParametersChanged(target as TrackSelectionSettings)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseTotpMultiFactor.d(target as GeneratedAndroidFirebaseAuth.Result, task)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Tags 6, 8, 9 and 10 each select a different plugin handler. Any other value, for example
        // 7, falls to the web view handler.
        when (tag) {
            6 -> {
                PigeonApiImageProxy.Companion.b(target as PigeonApiImageProxy, message, reply)
            }

            8 -> {
                Messages.GoogleSignInApi.i(target as Messages.GoogleSignInApi, message, reply)
            }

            9 -> {
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.b(
                    target as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi,
                    message,
                    reply
                )
            }

            10 -> {
                PigeonApiHttpAuthHandler.Companion.c(target as PigeonApiHttpAuthHandler, message, reply)
            }

            else -> {
                PigeonApiWebView.Companion.m(target as PigeonApiWebView, message, reply)
            }
        }
    }

    /**
     * As a BasicMessageChannel.Reply, hands the message received back to CameraFlutterApi.a,
     * together with the target reply object.
     */
    override fun reply(message: Any?) {
        GeneratedCameraXLibrary.CameraFlutterApi.a(target as GeneratedCameraXLibrary.CameraFlutterApi.Reply, message)
    }
}
