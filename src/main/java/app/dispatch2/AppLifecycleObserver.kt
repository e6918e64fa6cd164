/*
 * Reacts to lifecycle events by logging them, reporting start and pause to analytics, and running
 * a five-second ticker that drives the monitor's MonitorState while the app is resumed. The state
 * is created lazily through the monitor the first time resume or pause reads it. The live tick
 * subscription is stored in state.ticker so that the next resume or pause can cancel it. Resume
 * also sets AppState.foreground to true.
 */
package app.dispatch2

import android.os.SystemClock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.internal.functions.ObjectHelper as Preconditions

import sdk.MetricsState as AppState

import java.util.concurrent.TimeUnit

import logging.DebugLog

import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.schedulers.Schedulers as SchedulerPool

import io.reactivex.internal.operators.flowable.FlowableInterval as IntervalStream
import io.reactivex.internal.operators.flowable.FlowableObserveOn as ScheduledStream
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop as DroppingStream

import io.reactivex.internal.subscribers.LambdaSubscriber as ConsumerSubscriber

import io.reactivex.internal.subscriptions.SubscriptionHelper as Cancellation

import tracking.Analytics as StateReporter
import tracking.AnalyticsEventType as StateEvent

class AppLifecycleObserver(@JvmField val monitor: AppLifecycleMonitor) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                DebugLog.log("AppLifecycleMonitor_ON_START")
                StateReporter.instance.log(StateEvent.LIFECYCLE_START, null)
            }
            Lifecycle.Event.ON_RESUME -> {
                DebugLog.log("AppLifecycleMonitor_ON_RESUME")
                // Reading the lazy value creates MonitorState on first use, so pause and resume
                // share one instance.
                val state = monitor.state.value as MonitorState
                state.prepare()
                // Elapsed realtime is monotonic and keeps counting through sleep, so a later pause
                // time minus this value gives the time spent resumed.
                state.resumedAt.set(SystemClock.elapsedRealtime())
                state.ticker?.let(Cancellation::cancel)    // clear any previous ticker
                // tick every 5 seconds, handled on the state's scheduler
                val unit = TimeUnit.SECONDS
                val intervalScheduler = SchedulerPool.computation()
                Preconditions.requireNonNull(unit, "unit is null")
                Preconditions.requireNonNull(intervalScheduler, "scheduler is null")
                // The initial delay and the period are both 5, clamped to at least 0, so the first
                // tick arrives 5 s after resume and then every 5 s on the computation pool.
                val interval = IntervalStream(Math.max(0L, 5L), Math.max(0L, 5L), unit, intervalScheduler)
                // Ticks that arrive while downstream has no outstanding demand are dropped rather
                // than queued.
                val ticks = DroppingStream(interval)
                val stateScheduler = MonitorState.scheduler
                Preconditions.requireNonNull(stateScheduler, "scheduler is null")
                // Delivery moves to MonitorState's scheduler. Passing false means an error is not
                // held back behind queued ticks, and the prefetch is Flowable's default buffer
                // size.
                val scheduledTicks = ScheduledStream(ticks, stateScheduler, false, Flowable.bufferSize())
                // Tick errors go to TickErrorHandler through the second adapter, not to TickHandler.
                val tickSubscription = ConsumerSubscriber(
                    ConsumerAdapter(TickHandler(state), 0),
                    ConsumerAdapter(TickErrorHandler.INSTANCE, 1),
                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
                )
                // RequestMax asks for unbounded demand, so ticks keep flowing until this
                // subscription is cancelled.
                scheduledTicks.subscribe(tickSubscription)
                state.ticker = tickSubscription        // keep ref
                AppState.foreground = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                DebugLog.log("AppLifecycleMonitor_ON_PAUSE")
                val state = monitor.state.value as MonitorState
                state.recordPause(SystemClock.elapsedRealtime())
                state.ticker?.let(Cancellation::cancel)
                // Clearing the field means a second pause finds no ticker and skips the cancel.
                state.ticker = null
                StateReporter.instance.log(StateEvent.LIFECYCLE_PAUSE, null)
            }
            Lifecycle.Event.ON_STOP -> {
                DebugLog.log("AppLifecycleMonitor_ON_STOP")
            }
            else -> {}
        }
    }

}
