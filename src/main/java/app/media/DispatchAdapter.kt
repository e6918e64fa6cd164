/*
 * DispatchAdapter implements many callback interfaces in one class, and each callback forwards to
 * a single call on target. Each override casts target, and often the callback argument, to the
 * type that interface expects, then delegates. Where an interface has several possible calls, kind
 * picks the branch. Both fields are immutable, and no other state is shared, so one instance can
 * be reused for as many callbacks of its interface as arrive. A kind that doesn't match the
 * target's real type fails with a ClassCastException at the cast rather than doing the wrong work.
 */
package app.media

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import camera.CameraStateObserver
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import components.LazyComponentHolder
import connectors.ComponentConnector
import futures.DeferredCompletionHandler
import inject.DeferredValue
import inject.ValueProvider
import io.bidmachine.BidMachine
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManager
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManagerApi
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecorder
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import kotlinx.coroutines.Deferred
import listeners.ListenerRegistry
import pending.PendingTaskCall

// One adapter for several callback interfaces; kind selects which wrapped call is made on target.
class DispatchAdapter(val target: Any?, val kind: Int) : ListenerRegistry.Event, CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any?, Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnCompleteListener<Any?>, DeferredValue.Handler {
    /**
     * eventTime is dropped; error becomes target with kind 0, which is the invoke branch that
     * reports the error to each listener.
     */
    constructor(eventTime: PlayerEventListener.EventTime, error: PlaybackException) : this(error, 0)

    /**
     * handle ignores kind; target must be a LazyComponentHolder.
     */
    override fun handle(provider: ValueProvider) {
        val holder = target as LazyComponentHolder
        // Holding the holder's monitor makes storing the connector and connecting it one step for
        // any other code that synchronizes on the same holder.
        synchronized(holder) {
            // A null connector is still stored, and connect is then skipped.
            val connector = provider.get() as ComponentConnector?
            holder.connector = connector
            connector?.connect()
        }
    }

    /**
     * The returned string is the label CallbackToFutureAdapter attaches to the future's
     * description; the completer is finished later by the handler or runnable it is given to.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                // Kind 1 completes the future when the Deferred finishes.
                val deferred = target as Deferred<*>
                deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
                return "Deferred.asListenableFuture"
            }

            else -> {
                // Any other kind runs the work on the observer's own executor, passing the
                // completer along.
                val observer = target as CameraStateObserver
                observer.executor.execute(tasks.MultiRunnable(7, observer, completer))
                return "FetchData for CameraAvailability"
            }
        }
    }

    /**
     * Kinds 3 and 4 have their own targets; every other kind treats target as a View.
     */
    override fun get(): Any? {
        when (kind) {
            3 -> return BidMachine.h(target as Boolean?)
            4 -> return InternalGAMAd.e(target as InternalGAMAd)
            else -> return VisibilityTrackerImpl.b(target as View)
        }
    }

    /**
     * Kind 0 expects target to be a PlaybackException and each listener to be a
     * PlayerEventListener.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val error = target as PlaybackException
                (o as PlayerEventListener).onPlayerError(error)
            }

            else -> {
                // Every other kind needs an AnalyticsListener.EventTime as target.
                DefaultAnalyticsCollector.V(target as AnalyticsListener.EventTime, o as AnalyticsListener)
            }
        }
    }

    /**
     * onComplete ignores kind and hands the finished task to the plugin together with the Result
     * held in target.
     */
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.B(target as GeneratedAndroidFirebaseAuth.Result<*>, task)
    }

    /**
     * Kinds 7, 8, 9, 11 and 12 each have their own handler; any other kind, including 10, falls
     * through to the web-storage handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            7 -> {
                CameraXLibraryPigeonInstanceManagerApi.Companion.a(target as CameraXLibraryPigeonInstanceManager, message, reply)
            }

            8 -> {
                GeneratedCameraXLibrary.ImageAnalysisHostApi.a(target as GeneratedCameraXLibrary.ImageAnalysisHostApi, message, reply)
            }

            9 -> {
                PigeonApiRecorder.Companion.b(target as PigeonApiRecorder, message, reply)
            }

            11 -> {
                Messages.SharedPreferencesApi.i(target as Messages.SharedPreferencesApi, message, reply)
            }

            12 -> {
                PigeonApiClientCertRequest.Companion.c(target as PigeonApiClientCertRequest, message, reply)
            }

            else -> {
                PigeonApiWebStorage.Companion.a(target as PigeonApiWebStorage, message, reply)
            }
        }
    }

    /**
     * The incoming task and kind are ignored; the continuation's result is the new Task that
     * target's call returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as PendingTaskCall).call() as Task<*>
    }
}
