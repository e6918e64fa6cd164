/*
 * Adapts one object to many callback interfaces: each instance holds a target and a tag, and each
 * interface method casts target to the type it expects and hands it, with the incoming arguments,
 * to a single call. Only invoke and onMessage read the tag; they pick a branch by its value and
 * send any other value to the else branch, while the other methods ignore it. If target does not
 * have the type a called method expects, that method fails at its cast, so the target given at
 * construction decides which methods can run.
 */
package app.dispatch2

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import diagnostics.ErrorReporter
import diagnostics.LogLevelEvent
import guru.core.analytics.impl.AnalyticsService
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import logging.Logger
import media.PlaybackHost
import mediautil.MediaListenerQueue
import player.PlaybackSnapshot

import java.io.File

/**
 * Shared callback whose behaviour depends on [tag]; [target] is the object the callback forwards to.
 */
class SwitchingCallback(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : ValueMapper, FileDownloadTask.Callback, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>, OnCompleteListener<Any?>, BasicMessageChannel.MessageHandler<Any?>, MediaCodecUtil.e_2<Any?>, MediaListenerQueue.ListenerEvent {
    /**
     * Handles a session-start failure. input must be a Throwable; it is logged and reported with
     * its message, which may be null. The service is started only while the static active flag is
     * still false, so a later failure after activation does not call active again. The result is
     * always false.
     */
    override fun apply(input: Any?): Any? {
        val service = target as AnalyticsService
        val e = input as Throwable
        Logger.root.d("active error! $e")
        ErrorReporter.instance.reportError(LogLevelEvent.ERROR_SESSION_START_ERROR, e.message)
        if (!AnalyticsService.is_active) {
            service.active()
        }
        return false
    }

    /**
     * value must be a non-null Long; a null or any other type fails the cast before the builder is
     * touched.
     */
    override fun execute(value: Any?) {
        val longValue = value as Long
        (target as Device.Builder).setTotalmem(longValue)
    }

    override fun get(): Any? {
        return io.bidmachine.b.f(target as io.bidmachine.b)
    }

    /**
     * The result is only ever 0 or 1, so this score never ranks one matching codec above another.
     */
    override fun getScore(value: Any?): Int {
        val codecInfo = value as com.google.android.exoplayer2.mediacodec.d_2
        val format = target as com.google.android.exoplayer2.m_2
        val mimeType = format.m
        val codecName = codecInfo.b
        // Scores 1 only when the codec matches the format's mime type (or its alternative) and supports the format.
        return if ((!codecName.equals(mimeType) && !codecName.equals(MediaCodecUtil.b(format))) || !codecInfo.c(format, false)) 0 else 1
    }

    /**
     * Tag 4 expects a Player.Listener. Any other tag expects a PlaybackHost.EventListener and a
     * PlaybackSnapshot target, and passes both play-when-ready values read from that snapshot.
     */
    override fun invoke(listener: Any?) {
        when (tag) {
            4 -> {
                io.bidmachine.media3.exoplayer.E_2.d_2.h(
                    target as io.bidmachine.media3.exoplayer.E_2.d_2,
                    listener as Player.Listener
                )
            }

            else -> {
                val playerListener = listener as PlaybackHost.EventListener
                val snapshot = target as PlaybackSnapshot
                playerListener.onPlayWhenReadyChanged(snapshot.playWhenReady, snapshot.playWhenReadyReason)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthUser.E(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    /**
     * Tag 6 goes to the URL launcher and tag 7 to the asset manager. Every other tag, for example
     * 0 or 8, goes to the web view handler, and the reply is passed through unchanged.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (tag) {
            6 -> {
                Messages.UrlLauncherApi.d(target as Messages.UrlLauncherApi, message, reply)
            }

            7 -> {
                PigeonApiFlutterAssetManager.Companion.b(target as PigeonApiFlutterAssetManager, message, reply)
            }

            else -> {
                PigeonApiWebView.Companion.j(target as PigeonApiWebView, message, reply)
            }
        }
    }

    /**
     * target must be a List, whose elements are not checked here; it is handed on together with
     * the downloaded file.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(target as List<*>, file)
    }
}
