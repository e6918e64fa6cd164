/*
 * Combines download progress reporting with the same target-and-tag forwarding used by the other
 * adapters. updateProgress is the only member with logic of its own: it keeps the task's position
 * and percentage current and posts a handler message only when the reported total changes. The
 * interface methods cast target and delegate. get, onComplete and onMessage pick a handler by tag,
 * and attach links a future to a callback through FutureUtils.
 */
package app.dispatch2

import android.os.Handler

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import concurrent.ObservableFuture
import download.DownloadRequest
import executors.ExecutorProvider
import futures.FutureAdapter
import futureutil.FutureUtils
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ValueMapper
import media.PlaybackHost
import mediautil.MediaListenerQueue

/**
 * Shared worker whose behaviour depends on [tag]; [target] is the object the worker forwards to.
 */
class SwitchingWorker(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : ValueMapper, FutureAdapter.TaskCallbackOwner, LazyValue<Any?>, Executable<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>, MediaListenerQueue.ListenerEvent {
    /**
     * Does nothing when the request has no task. A total of -1 or 0 means the size is unknown, and
     * the percentage becomes -1.0f. Otherwise, for example, a total of 200 and a current of 50
     * give 25.0f.
     */
    fun updateProgress(total: Long, current: Long) {
        val task = (target as DownloadRequest).task
        if (task != null) {
            val percent = if (total != -1L && total != 0L) current * 100.0f / total else -1.0f
            task.progress.position = current
            task.progress.progress = percent
            // task.pos keeps the last total seen. Repeated calls with the same total update only
            // the position and the percentage, and the handler gets message 10 once per new total.
            if (total != task.pos) {
                task.pos = total
                val handler: Handler? = task.handler
                // For example, a total of 4294967301 (2^32 + 5) gives arg1 1 and arg2 5.
                if (handler != null) {
                    // The 64-bit total is split into its high and low halves for arg1 and arg2.
                    handler.obtainMessage(10, (total shr 32).toInt(), total.toInt(), task).sendToTarget()
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return (target as MultiActionLambda).invoke(input)
    }

    /**
     * Passes ExoPlayer's direct executor and the future to FutureUtils.propagate with the
     * callback, then returns a label built from the future's string form.
     */
    override fun attach(callback: FutureAdapter.TaskCallback): Any? {
        val executor = ExecutorProvider.direct()
        val future = target as ObservableFuture<*>
        FutureUtils.propagate(false, future, callback, executor)
        return "nonCancellationPropagating[$future]"
    }

    /**
     * value must be an io.bidmachine.M_2.b. It is passed to the target's onLoadFromRemoteFailed.
     */
    override fun execute(value: Any?) {
        (target as io.bidmachine.M_2.d_2).onLoadFromRemoteFailed(value as io.bidmachine.M_2.b)
    }

    override fun get(): Any? {
        // Tag 2 uses io.bidmachine.b.e; every other tag treats target as a WaterfallLoader.
        return when (tag) {
            2 -> {
                io.bidmachine.b.e(target as io.bidmachine.b)
            }

            else -> {
                WaterfallLoader.b(target as WaterfallLoader)
            }
        }
    }

    /**
     * Ignores tag and always passes field K of the target to onAvailableCommandsChanged.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackHost.EventListener)
            .onAvailableCommandsChanged((target as androidx.media3.exoplayer.e_2).K)
    }

    override fun onComplete(task: Task<Any?>) {
        // Tag 7 completes a multi-factor VoidResult; any other tag sends the task to the Google
        // sign-in delegate.
        when (tag) {
            7 -> {
                FlutterFirebaseMultiFactor.h(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
            }

            else -> {
                GoogleSignInPlugin.Delegate.l(target as GoogleSignInPlugin.Delegate, task)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Tags 5, 6, 9 and 10 pick the camera control, analytics, video player and HTTP auth
        // handlers. Any other tag, such as 7 or 8, reaches the web view handler.
        when (tag) {
            5 -> {
                GeneratedCameraXLibrary.CameraControlHostApi.a(
                    target as GeneratedCameraXLibrary.CameraControlHostApi,
                    message,
                    reply
                )
            }

            6 -> {
                FirebaseAnalyticsHostApi.Companion.g(target as FirebaseAnalyticsHostApi, message, reply)
            }

            9 -> {
                Messages.AndroidVideoPlayerApi.f(target as Messages.AndroidVideoPlayerApi, message, reply)
            }

            10 -> {
                PigeonApiHttpAuthHandler.Companion.b(target as PigeonApiHttpAuthHandler, message, reply)
            }

            else -> {
                PigeonApiWebView.Companion.k(target as PigeonApiWebView, message, reply)
            }
        }
    }
}
