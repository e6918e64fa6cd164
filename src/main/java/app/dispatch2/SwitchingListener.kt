/*
 * Adapts one target and a tag, both fixed at construction, to many interfaces; each method casts
 * target to the type it expects and then delegates. get, invoke and onMessage branch on tag.
 * onMessage has the widest set: tags 7, 8, 9, 12 and 13 each pick a camera, URL-launcher or
 * asset-manager handler, and any other tag falls through to the web view. attach differs from the
 * rest because it schedules work on the focus-metering controller's executor instead of finishing
 * the work during the call.
 */
package app.dispatch2

import camera.FocusMeteringController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.AdRefresher

import futures.FutureAdapter
import io.bidmachine.Executable
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.CameraPermissionsError
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.camerax.SystemServicesManager
import io.flutter.plugins.camerax.SystemServicesManagerProxyApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ValueMapper
import media.AudioSettings
import media.PlaybackHost
import mediautil.MediaListenerQueue
import tasks.TaggedRunnable

/**
 * Shared listener whose behaviour depends on [tag]; [target] is the object the listener forwards to.
 */
class SwitchingListener(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : ValueMapper, AdRefresher.Listener, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>, DefaultTrackSelector.TrackInfo.Factory, BasicMessageChannel.MessageHandler<Any?>, SystemServicesManager.PermissionsResultListener, OnCompleteListener<Any?>, MediaListenerQueue.ListenerEvent, FutureAdapter.TaskCallbackOwner {
    /**
     * The predicate's own result is discarded, so apply returns true whenever the invoke call
     * returns without throwing.
     */
    override fun apply(input: Any?): Any? {
        (target as TrueUnitPredicate).invoke(input)
        return true
    }

    /**
     * Wraps the controller and the callback in a TaggedRunnable with tag 8 and submits it to the
     * controller's executor. The work runs on that executor, and this method returns its fixed
     * string without waiting for the work.
     */
    override fun attach(callback: FutureAdapter.TaskCallback): Any? {
        val control = target as FocusMeteringController
        val runnable = TaggedRunnable(8, control, callback)
        control.executor.execute(runnable)
        return "triggerAePrecapture"
    }

    /**
     * Forwards the parameters, the index, the group and the track array unchanged, and returns the
     * list from DefaultTrackSelector.b as it is.
     */
    override fun create(index: Int, group: TrackGroup, tracks: IntArray): List<*> {
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters, index, group, tracks)
    }

    /**
     * value must be a non-null Long. It is written as free memory, while SwitchingCallback.execute
     * writes its value as total memory.
     */
    override fun execute(value: Any?) {
        val longValue = value as Long
        (target as Device.Builder).setFreemem(longValue)
    }

    override fun get(): Any? {
        // Tag 2 reads through io.bidmachine.b.d; every other tag expects the gam_dynamic y_2
        // target.
        return when (tag) {
            2 -> {
                io.bidmachine.b.d(target as io.bidmachine.b)
            }

            else -> {
                io.bidmachine.ads.networks.gam_dynamic.y_2.b(target as io.bidmachine.ads.networks.gam_dynamic.y_2)
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Tag 5 expects a Metadata target and a Player.Listener. Any other tag expects an
        // AudioSettings target and a PlaybackHost.EventListener.
        when (tag) {
            5 -> {
                io.bidmachine.media3.exoplayer.E_2.d_2.f(target as Metadata, listener as Player.Listener)
            }

            else -> {
                (listener as PlaybackHost.EventListener).onAudioAttributesChanged(target as AudioSettings)
            }
        }
    }

    override fun onAdRefresh() {
        RenlaRixBannerAd.b(target as RenlaRixBannerAd)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseMultiFactor.i(target as GeneratedAndroidFirebaseAuth.Result, task)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // For example, tag 9 reaches the image-capture handler, while tag 10 or 11 has no branch
        // and reaches the web view handler.
        when (tag) {
            7 -> {
                GeneratedCameraXLibrary.CameraControlHostApi.d(
                    target as GeneratedCameraXLibrary.CameraControlHostApi,
                    message,
                    reply
                )
            }

            8 -> {
                GeneratedCameraXLibrary.VideoCaptureHostApi.a(
                    target as GeneratedCameraXLibrary.VideoCaptureHostApi,
                    message,
                    reply
                )
            }

            9 -> {
                PigeonApiImageCapture.Companion.c(target as PigeonApiImageCapture, message, reply)
            }

            12 -> {
                Messages.UrlLauncherApi.c(target as Messages.UrlLauncherApi, message, reply)
            }

            13 -> {
                PigeonApiFlutterAssetManager.Companion.a(target as PigeonApiFlutterAssetManager, message, reply)
            }

            else -> {
                PigeonApiWebView.Companion.e(target as PigeonApiWebView, message, reply)
            }
        }
    }

    /**
     * hasPermissions and error are passed on unchanged, and error may be null. target must be the
     * function that receives the result.
     */
    override fun onResult(hasPermissions: Boolean, error: CameraPermissionsError?) {
        SystemServicesManagerProxyApi.b(target as (Result<Unit>) -> Unit, hasPermissions, error)
    }
}
