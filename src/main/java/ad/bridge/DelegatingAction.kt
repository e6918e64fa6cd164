/*
 * Lets one target object act as a transform, future completer resolver, lazy value, listener
 * event, execution callback or message handler, each override casting target to the type it needs.
 * kind matters in attachCompleter, invoke and onMessage. The secondary constructor fixes kind at
 * 3, so attachCompleter takes the video stream update route. attachCompleter is the only method
 * that wires several objects together.
 */
package ad.bridge

import app.pipeline.ZoomValue
import app.dispatch2.MathHelper

import android.util.Range

import androidx.camera.core.impl.w_2

import io.bidmachine.NetworkRegistry
import io.bidmachine.ads.networks.adaptiverendering.h
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiAnalyzer
import io.flutter.plugins.camerax.PigeonApiMeteringPoint
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient

import callbacks.FeatureHandler
import capture.CaptureFlow
import executors.CameraExecutors
import futures.FutureAdapter
import media.PlayerContract
import playback.ListenerDispatcher
import transform.ActionHandler
import video.StreamUpdateCallback
import video.StreamUpdateCancellation
import video.VideoOutputHost
import zoomstate.ZoomSnapshot

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// kind selects which of the wrapped callbacks a dispatch goes to
class DelegatingAction(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerDispatcher.EventHandler,
    ActionHandler,
    FeatureHandler,
    FutureAdapter.CompleterResolver,
    LazyValue<Any?>,
    NetworkRegistry.c_2,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    // Resolver for video stream updates; the output host is not used
    constructor(host: VideoOutputHost, sessionBuilder: w_2.b) : this(sessionBuilder, 3)

    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * Keeps the raw ratio next to the range bounds and the value from MathHelper.clamp, with upper
     * passed before lower. Example: a range of 1.0 to 8.0 and a ratio of 10.0 give
     * ZoomSnapshot(10.0, 8.0, 1.0, clamp(10.0, 1.0, 8.0)).
     */
    override fun apply(input: Any?): Any? {
        val range = target as Range<Float>
        val zoomValue = input as ZoomValue
        val ratio = zoomValue.zoomRatio()
        val upper: Float = range.upper
        val lower: Float = range.lower
        val clamped = MathHelper.clamp(zoomValue.zoomRatio(), range.lower, range.upper)
        return ZoomSnapshot(ratio, upper, lower, clamped)
    }

    override fun attachCompleter(completer: FutureAdapter.FutureCompleter): Any? {
        when (kind) {
            3 -> {
                val sessionBuilder = target as w_2.b
                // The completer's hash is stored in the session's tag map under the stream update
                // key, and the same hash appears in the returned label.
                val tag: Int = completer.hashCode()
                sessionBuilder.b.g.a.put("androidx.camera.video.VideoCapture.streamUpdate", tag)
                // The flag is shared by the stream callback and the cancellation listener, so both
                // see the same state.
                val isUpdateResourcesCall = AtomicBoolean(false)
                val streamCallback = StreamUpdateCallback(isUpdateResourcesCall, completer, sessionBuilder)
                // The cancellation listener is registered before the callback is added to the
                // session.
                completer.addCancellationListener(
                    StreamUpdateCancellation(isUpdateResourcesCall, sessionBuilder, streamCallback),
                    CameraExecutors.directExecutor()
                )
                sessionBuilder.b.b(streamCallback)
                // The return value is only a label: a hash of 6699 yields
                // androidx.camera.video.VideoCapture.streamUpdate[0x1a2b].
                return String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode()
                )
            }
            else -> {
                val task = target as CaptureFlow.AePreCaptureTask
                // The trigger is started with the completer before the state flag is set, so the
                // flag marks a precapture that has been requested.
                task.session.meteringControl.triggerAePreCapture(completer)
                task.state.aePreCaptureTriggered = true
                return "AePreCapture"
            }
        }
    }

    override fun get(): Any? {
        return h(target as Rendering.Orientation)
    }

    /**
     * kind 0 reports the error held in target; other kinds go to SimpleBasePlayer.i.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val info = target as PlayerInfo
                (listener as PlayerContract.Listener).onPlayerError(info.err)
            }
            else -> SimpleBasePlayer.i(target as SimpleBasePlayer.State, listener as Player.Listener)
        }
    }

    /**
     * Each call lowers the latch count by one, releasing waiting threads when it reaches zero.
     */
    override fun onExecuted() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Every branch forwards message and reply unchanged to a host API's static handler; kinds 7 to
     * 12 pick one, and any other kind goes to the web chrome client.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            7 -> GeneratedCameraXLibrary.Camera2CameraInfoHostApi.c(
                target as GeneratedCameraXLibrary.Camera2CameraInfoHostApi,
                message,
                reply
            )
            8 -> PigeonApiAnalyzer.Companion.a(target as PigeonApiAnalyzer, message, reply)
            9 -> PigeonApiMeteringPoint.Companion.a(target as PigeonApiMeteringPoint, message, reply)
            10 -> FirebaseAnalyticsHostApi.Companion.p(target as FirebaseAnalyticsHostApi, message, reply)
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.f(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                message,
                reply
            )
            12 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.d(
                target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                message,
                reply
            )
            else -> PigeonApiWebChromeClient.Companion.e(target as PigeonApiWebChromeClient, message, reply)
        }
    }
}
