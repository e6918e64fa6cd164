/*
 * Turns lifecycle events into analytics posts and a repeating foreground tick. Start and pause
 * post analytics events. Resume builds the monitor's ForegroundHelper on first use and starts a
 * five-second interval delivered to a ForegroundTicker. Pause records elapsed time and cancels
 * that interval. The helper's activeSession holds the one live subscriber between resume and
 * pause, so resume and pause both read and write that shared field.
 */
package app.bridge4

import adapters.TaggedErrorConsumer
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appevents.AnalyticsEventBus
import appevents.AnalyticsEventType
import appstate.AnalyticsState
import cancellation.SubscriptionCanceller
import checks.NullChecks
import java.util.concurrent.TimeUnit
import operators.IntervalStream
import operators.ScheduledStream
import operators.WrappedStream
import schedulers.SchedulerPool
import subscribers.CallbackSubscriber
import tracing.Logger2

class AppLifecycleObserver(val monitor: AppLifecycleMonitor) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger2.log("AppLifecycleMonitor_ON_START")
                AnalyticsEventBus.getInstance().post(AnalyticsEventType.LIFECYCLE_START, null)
            }

            Lifecycle.Event.ON_RESUME -> {
                Logger2.log("AppLifecycleMonitor_ON_RESUME")
                val state = monitor.lazyState.value
                state.onForeground()
                state.resumedAt.set(SystemClock.elapsedRealtime())
                // A second resume without a pause would otherwise leave two tickers running;
                // cancelling first keeps at most one.
                state.activeSession?.let {
                    SubscriptionCanceller.cancel(it)
                }

                // 5-second interval stream, delivered on the helper's scheduler
                val unit = TimeUnit.SECONDS
                val background = SchedulerPool.background
                NullChecks.require(unit, "unit is null")
                NullChecks.require(background, "scheduler is null")
                // Both timing values are clamped at zero; with 5 they stay 5, counted in the
                // seconds given by unit.
                val interval = IntervalStream(Math.max(0L, 5L), Math.max(0L, 5L), unit, background)
                val wrapped = WrappedStream(interval)
                // Emissions are then handed to the helper's own scheduler, separate from the
                // background scheduler the interval was built on.
                val scheduler = ForegroundHelper.scheduler
                NullChecks.require(scheduler, "scheduler is null")
                val stream = ScheduledStream(wrapped, scheduler)
                // Each tick goes to a ForegroundTicker bound to this state, and stream errors go
                // to TickErrorHandler.
                val subscriber = CallbackSubscriber(
                    TaggedConsumer(ForegroundTicker(state), 0),
                    TaggedErrorConsumer(TickErrorHandler.instance, 1),
                )
                stream.subscribe(subscriber)
                // Stored so the next pause, or a repeated resume, can cancel it.
                state.activeSession = subscriber

                AnalyticsState.resumed = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                Logger2.log("AppLifecycleMonitor_ON_PAUSE")
                val state = monitor.lazyState.value
                // Uses the same elapsed-realtime clock that resume stored in resumedAt.
                state.updateDuration(SystemClock.elapsedRealtime())

                state.activeSession?.let {
                    SubscriptionCanceller.cancel(it)
                }
                // Cleared so a later pause or resume finds nothing left to cancel.
                state.activeSession = null

                AnalyticsEventBus.getInstance().post(AnalyticsEventType.LIFECYCLE_PAUSE, null)
            }

            Lifecycle.Event.ON_STOP -> {
                Logger2.log("AppLifecycleMonitor_ON_STOP")
            }

            else -> Unit
        }
    }
}
