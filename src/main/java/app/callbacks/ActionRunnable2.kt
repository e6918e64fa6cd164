/*
 * Bundles an action selector and two untyped arguments into a Runnable, so platform-channel
 * replies, event delivery, serial execution and SDK callbacks share one task type. run() switches
 * on actionType, casts param1 and param2 to the types that branch expects, and either forwards
 * them to a helper or does the work inline. Some branches touch shared state: the event case reads
 * EventSink's initialised flag and pending queue, and the default branch locks on the worker's b
 * field before setting its future. Wrong argument types show up only as a ClassCastException when
 * run() executes.
 */
package app.callbacks

import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.A0_2
import com.inmobi.media.C0_2
import com.inmobi.media.tc
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.unity3d.services.store.core.api.Store

import guru.core.analytics.data.model.EventItem
import guru.core.analytics.impl.EventSink

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin

import java.lang.ref.WeakReference

import queue.QueuedEvent as PendingEvent
import decoding.SyncMonitor
import delivery.SignalReceiver
import app.events.LogPriority as EventOptions
import executor.SerialExecutor
import futures.WorkFuture
import logging.DebugLog
import platform.VersionInfo
import playback.ErrorContext
import signal.model.Signal
import worklog.WorkLogger

import net.pubnative.lite.sdk.utils.PNBitmapDownloader

class ActionRunnable2(
    @JvmField val actionType: Int,
    param1Arg: Any?,
    param2Arg: Any?,
) : Runnable {
    @JvmField val param1: Any?
    @JvmField val param2: Any?

    init {
        param1 = param1Arg
        param2 = param2Arg
    }

    override fun run() {
        when (actionType) {
            0 -> {
                val pluginContext = param1 as PlatformDataPlugin
                val result = param2 as MethodChannel.Result
                // hasDisplayCutout() is called twice, once for the log and once for the reply, so
                // the two could differ only if its answer changes in between.
                Log.d("PDC", "cutoutScreen:" + pluginContext.hasDisplayCutout())
                result.success(pluginContext.hasDisplayCutout())
            }
            1 -> A0_2.a(param1 as C0_2, param2 as WeakReference<*>)
            2 -> tc.b(param1 as tc, param2 as Map<*, *>)
            // Runs the wrapped task and then has the serial executor schedule its next one. The
            // finally keeps the queue draining even when the task throws, while the exception
            // still propagates out of run().
            3 -> {
                val runnable = param1 as Runnable
                val serialExecutor = param2 as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            4 -> {
                val item = param1 as EventItem
                val options = param2 as EventOptions
                // Events that arrive before EventSink is initialised are queued as PendingEvent
                // rather than dropped. Once the flag reads true, delivery is immediate, passing 0L
                // as the last argument.
                if (EventSink.initialized.get()) {
                    DebugLog.log("EventDispatcher deliverEvent!")
                    EventSink.recordEvent(item, options, 0L)
                } else {
                    DebugLog.log("EventDispatcher deliverEvent pending!")
                    EventSink.pendingEvents.offer(PendingEvent(item, options))
                }
            }
            5 -> AppLovinAdapterAdViewListener.a(param1 as AppLovinAdapterAdViewListener, param2 as AppLovinAd)
            6 -> (param1 as MolocoUnityLoadCallback).onAdLoadSuccess(param2 as String)
            7 -> AudioRendererEventListener.EventDispatcher.g(param1 as AudioRendererEventListener.EventDispatcher, param2 as String)
            8 -> FlutterFirebasePerformancePlugin.a(param1 as MethodCall, param2 as TaskCompletionSource<*>)
            9 -> {
                val errorContext = param1 as ErrorContext
                val syncMonitor = param2 as SyncMonitor
                // The SyncMonitor is handed to the f method of the r field, reached from the error
                // context's event target.
                val eventTarget: com.google.android.exoplayer2.j_2.b = errorContext.eventTarget
                val sdkInt = VersionInfo.sdkInt
                eventTarget.`this$0`.r.f(syncMonitor)
            }
            10 -> PNBitmapDownloader.b(param1 as PNBitmapDownloader, param2 as Exception)
            // param1 may be null, since it is cast to Int? rather than Int.
            11 -> Store.a(param1 as Int?, param2 as String)
            12 -> (param1 as SignalReceiver).onSignal(param2 as Signal)
            else -> {
                val worker = param1 as ConstraintTrackingWorker
                val innerFuture = param2 as WorkFuture
                synchronized(worker.b) {
                    // When c is set, the worker's future is completed with the value from
                    // androidx.work.r_2.a_2.b() and innerFuture is ignored; otherwise the worker's
                    // future is made to follow innerFuture.
                    if (worker.c) {
                        val future = worker.future
                        val logTag = WorkLogger.tag
                        future.set(androidx.work.r_2.a_2.b())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                    Unit
                }
            }
        }
    }
}
