/*
 * Lets one object stand in for many unrelated callback interfaces: each method casts the stored
 * target, and often its arguments, to the class that use needs and forwards to a method on it.
 * Only attachCallback, onMessage, onComplete and get branch on type; every other method ignores
 * it. Both fields are fixed at construction, so a target of the wrong class fails with
 * ClassCastException only when a method runs.
 */
package app.task.dispatch

import android.os.SystemClock

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.Callback

import guru.core.analytics.data.db.GuruAnalyticsDatabase

import io.bidmachine.Executable
import io.bidmachine.M_2
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.J_2
import io.bidmachine.media3.exoplayer.K_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import kotlin.jvm.functions.Function1

import app.event.db.EventDao
import capture.TaskRunnable
import concurrent.callback.TaskCallback
import concurrent.callback.TaskCallbackOwner
import eventlog.EventLogger
import eventlog.LogLevelEvent
import executor.SharedExecutors
import imaging.FetchRequest
import playerutil.ListenerSet
import playerutil.Numbers
import reactive.Mapper
import release.ReleaseController
import seeking.SearchSeeker
import seeking.StreamInfo
import session.SessionInfo
import trackselection.SelectionParameters

// One adapter for many callback interfaces; [type] selects the behaviour where several share a method.
class CallbackAdapter : TaskCallbackOwner<Any?>, Mapper<Any?, Any?>, ListenerSet.Event<Any?>,
    Callback<Any?>, LazyValue<Any?>, Executable<Any?>, J_2.a_2,
    BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>,
    BasicMessageChannel.Reply<Any?>, SearchSeeker.TimestampConverter {
    /**
     * Compared only in the when blocks of attachCallback, onMessage, onComplete and get; unmatched
     * values fall to each block's else branch instead of failing.
     */
    @JvmField val type: Int
    @JvmField val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    // Called when an upload fails: updates the stored events for the current session and logs the failure.
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val events = target as List<Nothing>
        val error = input as Throwable
        // The !! throws NullPointerException if the static o field is still null, so this must not
        // run before that field is assigned.
        val dao = GuruAnalyticsDatabase.o!!.q()
        val ids = EventDao.eventIds(events)
        val session = SessionInfo.getSession()
        // The database update comes before logging, so the stored events are changed even if the
        // logger call throws.
        dao.updateEvents(session, ids, 0)
        EventLogger.Provider.get().log(LogLevelEvent.UPLOAD_FAIL, error.message)
        return false
    }

    /**
     * Work is queued, not run here, so the label returns at once and results reach the caller only
     * through callback.
     */
    override fun attachCallback(callback: TaskCallback<Any?>): Any {
        when (type) {
            1 -> {
                val request = target as FetchRequest
                SharedExecutors.defaultExecutor().execute(TaskRunnable(1, request, callback))
                val description = request.toString()
                // For a request whose toString is "img" at uptime 5000 ms the label is "img
                // [fetch@5000]"; uptimeMillis stops while the device is in deep sleep.
                return "$description [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                // Any type other than 1 lands here, so target must then be a ReleaseController.
                val controller = target as ReleaseController
                controller.executor.execute(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2(
                    4,
                    controller,
                    callback
                ))
                // getAndIncrement returns the old counter value, so two calls in a row label
                // themselves n and n + 1.
                return """Release[request=${controller.requestCounter.getAndIncrement()}]"""
            }
        }
    }

    override fun call(value: Any?) {
        RenlaRixBannerAd.a(target as RenlaRixBannerAd, value as String)
    }

    /**
     * Types 9, 10, 11 and 14 each select a host API; 12, 13 and every other value go to the web
     * view handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            9 -> GeneratedCameraXLibrary.CameraControlHostApi.c(
                target as GeneratedCameraXLibrary.CameraControlHostApi,
                message,
                reply
            )
            10 -> PigeonApiImageCapture.Companion.d(target as PigeonApiImageCapture, message, reply)
            11 -> FirebaseAnalyticsHostApi.Companion.w(
                target as FirebaseAnalyticsHostApi,
                message,
                reply
            )
            14 -> Messages.AndroidVideoPlayerApi.e(target as Messages.AndroidVideoPlayerApi, message, reply)
            else -> {
                PigeonApiWebView.Companion.h(target as PigeonApiWebView, message, reply)
                return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(value: Any?) {
        PigeonApiHttpAuthHandler.a(value, target as Function1<Any?, Unit>)
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            12 -> FlutterFirebaseMultiFactor.g(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
            else -> GoogleSignInPlugin.Delegate.k(target as GoogleSignInPlugin.Delegate, task)
        }
    }

    override fun create(info: K_2, positionUs: Long): J_2 {
        return ExoPlayerImplInternal.b(target as ExoPlayerImplInternal, info, positionUs)
    }

    override fun execute(value: Any?) {
        (target as M_2.d_2).onLoadFromStoreSuccess(value as M_2.b)
    }

    /**
     * Roles swap here: target is the selection parameters and the argument is the listener, so one
     * instance can notify every listener with the same parameters.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.u_2.c_2).onTrackSelectionParametersChanged(target as SelectionParameters)
    }

    override fun get(): Any? {
        return when (type) {
            5 -> io.bidmachine.b.a(target as io.bidmachine.b)
            else -> WaterfallLoader.f(target as WaterfallLoader)
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamInfo = target as StreamInfo
        // Converts microseconds to a sample index with truncating division, then bounds it by 0
        // and totalSamples - 1; at 48000 samples per second, 250000 µs gives 250000 * 48000 /
        // 1000000 = 12000.
        return Numbers.constrain(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }
}
