/*
 * Runs one of several deferred actions chosen by an integer kind, each casting the stored target
 * and argument to the types its branch needs. Most branches hand both values to a single call.
 * Kind 1 sends an analytics event either to immediate delivery or to a pending queue. Kind 10
 * detaches a capture session from its repository before firing its close callbacks, and unmatched
 * kinds answer a method-channel call with an error.
 */
package app.dispatch

import analytics.EventPriority
import android.view.Surface
import androidx.camera.video.internal.audio.b

import camera2.CaptureSession
import camera2.CaptureSessionImpl
import camera2.CaptureSessionRepository
import com.applovin.impl.l2_2
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinAdDisplayListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import app.bridge4.TimedEvent

import guru.core.analytics.data.model.EventItem
import guru.core.analytics.impl.EventSink

import io.bidmachine.media3.exoplayer.source.MediaPeriod
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import logging.AnalyticsLog
import recording.VideoRecorder
import surface.SurfaceEventSink
import tasks.PendingTask
import tasks.Registry
import text.MessageJoiner

import java.util.Objects

/**
 * target and argument are cast only inside run, so a value of the wrong type, or null where a
 * branch casts to a non-null type, fails only when run executes and not at construction.
 */
class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The surface may be null because its cast is nullable; only the sink cast needs a
                // non-null target.
                val event: SurfaceEvent = SurfaceEvent(3, argument as Surface?)
                (target as SurfaceEventSink).accept(event)
            }
            1 -> {
                val event: EventItem = target as EventItem
                val priority: EventPriority = argument as EventPriority
                // The uploadScheduled flag picks the route: true passes the event to
                // EventSink.deliver with 0L as the last argument, while false wraps event and
                // priority in a TimedEvent and queues it on pendingEvents, so nothing is delivered
                // in that case.
                when (EventSink.uploadScheduled.get()) {
                    true -> {
                        AnalyticsLog.log("EventDispatcher deliverEvent!")
                        EventSink.deliver(event, priority, 0L)
                    }
                    else -> {
                        AnalyticsLog.log("EventDispatcher deliverEvent pending!")
                        EventSink.pendingEvents.offer(TimedEvent(event, priority))
                    }
                }
            }
            2 -> {
                // The registration is only type-checked.
                val reg: Registry.Registration = target as Registry.Registration
                // A target of the wrong type throws before this line, so complete() is not called.
                val task: PendingTask = argument as PendingTask
                task.complete()
            }
            3 -> {
                val player: b = target as b
                // Copies the target's t value onto the audioAmplitude field of the callback's
                // val$b object; nothing else changes.
                val time: Double = player.t
                val node: VideoRecorder.AudioSourceCallback = argument as VideoRecorder.AudioSourceCallback
                node.`val$b`.audioAmplitude = time
            }
            4 -> {
                // Kinds 4 through 9 cast both values to nullable types and pass them unchanged to
                // one static call each, so a null target or argument reaches that call without
                // failing here.
                val listener: AppLovinAdDisplayListener? = target as AppLovinAdDisplayListener?
                val ad: String? = argument as String?
                l2_2.D(listener, ad)
            }
            5 -> {
                val owner: com.applovin.impl.adview.g_2? = target as com.applovin.impl.adview.g_2?
                val task: Runnable? = argument as Runnable?
                p1_2.h(owner, task)
            }
            6 -> {
                val service: com.applovin.impl.sdk.nativeAd.b? = target as com.applovin.impl.sdk.nativeAd.b?
                val ad: AppLovinNativeAdImpl? = argument as AppLovinNativeAdImpl?
                com.applovin.impl.sdk.nativeAd.b.e(service, ad)
            }
            7 -> {
                val ad: BaseAd? = target as BaseAd?
                val error: VungleError? = argument as VungleError?
                BaseAd.a(ad, error)
            }
            8 -> {
                val callback: PreloadMediaSource.c_2? = target as PreloadMediaSource.c_2?
                val mediaPeriod: MediaPeriod? = argument as MediaPeriod?
                PreloadMediaSource.c_2.a(callback, mediaPeriod)
            }
            9 -> {
                val plugin: FlutterFirebaseCorePlugin? = target as FlutterFirebaseCorePlugin?
                val source: TaskCompletionSource<*>? = argument as TaskCompletionSource<*>?
                FlutterFirebaseCorePlugin.j(plugin, source)
            }
            10 -> {
                val session: CaptureSessionImpl = target as CaptureSessionImpl
                val state: CaptureSession? = argument as CaptureSession?
                val holder: CaptureSessionRepository = session.repository
                // The session is removed from both lists inside one block synchronized on
                // holder.lock, so code that locks the same object never sees it in one list but
                // not the other; the callbacks below run after the lock is released.
                synchronized(holder.lock) {
                    holder.createdSessions.remove(session)
                    holder.closingSessions.remove(session)
                }
                session.onSessionFinished(state)
                when {
                    // onClosed is forwarded only when sessionCompat exists, and requireNonNull
                    // throws first if stateCallback is null; otherwise the close is only logged.
                    session.sessionCompat != null -> {
                        Objects.requireNonNull(session.stateCallback)
                        session.stateCallback.onClosed(state)
                    }
                    else -> Log2.i("SyncCaptureSessionBase", "[" + session + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.")
                }
            }
            else -> {
                // Reached for every kind not matched above, including negative values; replies
                // with error code "not impl!!!", a message joined from the called method name and
                // " not impl!", and an empty details string.
                val result: MethodChannel.Result = target as MethodChannel.Result
                val call: MethodCall = argument as MethodCall
                val msg: String = MessageJoiner.join(StringBuilder(), call.method, " not impl!")
                result.error("not impl!!!", msg, "")
            }
        }
    }
}
