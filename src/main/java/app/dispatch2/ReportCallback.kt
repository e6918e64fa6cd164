/*
 * Adapts one delegate to mapper, continuation, listener-event, OkHttp EventListener factory,
 * lazy-value and message-handler interfaces. Most methods cast delegate and forward to one call,
 * choosing by type where there are several targets. then is the method with its own logic. It
 * inspects a Crashlytics enqueue task and, on success, logs the session id and deletes the report
 * file. It returns whether the report was enqueued.
 */
package app.dispatch2

import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.bidmachine.U_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.io.File
import java.io.IOException

import okhttp3.EventListener
import okhttp3.internal.connection.RealCall

import analytics.AnalyticsListener
import crashlog.Logger
import crashlytics.ReportWithSessionId
import exoanalytics.ExoAnalyticsListener
import exoplayer.PlaybackInfo
import exosource.ExoMediaLoadData
import exoutil.ExoListenerSet
import media.Player
import mediautil.ListenerSet
import playback.PlaybackState
import reactivestreams.Publisher
import rxfunctions.Mapper
import source.MediaLoadData

// Shared callback; [type] selects which wrapped call is made for [delegate].
class ReportCallback(
    @JvmField val delegate: Any,
    @JvmField val type: Int
) : Mapper<Any?, Any?>,
    Continuation<Any?, Any?>,
    ExoListenerSet.Event<Any?>,
    EventListener.Factory,
    LazyValue<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    ListenerSet.Event<Any?> {

    /**
     * Only delegate and type are kept; first, second, exception and flag are not stored.
     */
    constructor(
        first: Any?,
        second: Any?,
        delegate: Any,
        exception: IOException,
        flag: Boolean,
        type: Int
    ) : this(delegate, type)

    /**
     * Returns the same delegate EventListener for every call; the call argument is not read.
     */
    override fun a(call: RealCall): EventListener {
        return delegate as EventListener
    }

    /**
     * The result is cast to Publisher, so a mapper that returns another type throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        val mapper = delegate as ResultMapper
        return mapper.invoke(value) as Publisher<*>
    }

    override fun get(): Any? {
        return U_2.b(delegate as String)
    }

    /**
     * Type 2 sends playback parameters and type 3 sends ExoMediaLoadData. Type 11 sends the
     * isPlaying flag from a PlaybackInfo. Any other type, for example 0, treats the listener as
     * AnalyticsListener with MediaLoadData.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            2 -> (listener as com.google.android.exoplayer2.u_2.c_2).onPlaybackParametersChanged(
                (delegate as PlaybackState).playbackParameters
            )

            3 -> (listener as ExoAnalyticsListener).handleLoadData(delegate as ExoMediaLoadData)
            11 -> (listener as Player.Listener).onIsPlayingChanged((delegate as PlaybackInfo).isPlaying())
            else -> (listener as AnalyticsListener).handleLoadData(delegate as MediaLoadData)
        }
    }

    /**
     * Types 6 to 9 each pick one host API; any other value reaches the web view handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            6 -> GeneratedCameraXLibrary.CameraHostApi.b(
                delegate as GeneratedCameraXLibrary.CameraHostApi, message, reply
            )

            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.j(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )

            8 -> Messages.GoogleSignInApi.d(delegate as Messages.GoogleSignInApi, message, reply)
            9 -> io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.d(
                delegate as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply
            )

            else -> PigeonApiWebView.Companion.g(
                delegate as PigeonApiWebView, message, reply
            )
        }
    }

    /**
     * task.result is read only after isSuccessful, because reading it from a failed task would
     * throw instead of taking the warning path.
     */
    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val report = task.result as ReportWithSessionId
            val logger = Logger.DEFAULT
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId())
            val file: File = report.getReportFile()
            // A failed delete only logs a warning. The method still returns true, because the
            // report was already enqueued.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            // On failure the task's exception is logged under the FirebaseCrashlytics tag, and the
            // report file is left in place.
            Log.w(
                "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            enqueued = false
        }
        // This Boolean becomes the continuation's result: true when enqueued, false otherwise.
        return enqueued
    }
}
