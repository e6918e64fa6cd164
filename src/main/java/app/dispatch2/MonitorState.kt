/*
 * Foreground time of the app for the engagement event: counted from each resume, kept in
 * preferences every 5 s tick, and logged as guru_engagement (priority 0) at each pause, or every
 * minute while the app stays in the foreground.
 */
package app.dispatch2

import android.content.Context
import android.os.SystemClock
import app.events.LogPriority
import app.prefs.AppPrefs
import app.sdk.AnalyticsSdk
import guru.core.analytics.impl.EventSink
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import logging.DebugLog
import tracking.Analytics
import tracking.AnalyticsEventType
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

class MonitorState(context: Context) {
    companion object {
        val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

    private val prefs = AppPrefs.getInstance(context)
    val resumedAt = AtomicLong(SystemClock.elapsedRealtime())
    private val countedFrom = AtomicLong(SystemClock.elapsedRealtime())
    var ticker: LambdaSubscriber<Long>? = null

    /** Starts counting a foreground stretch. */
    fun prepare() {
        countedFrom.set(SystemClock.elapsedRealtime())
    }

    /** A tick: keeps the time so far; logs it once a minute has gathered. */
    fun tick(now: Long) {
        val duration = now - countedFrom.get()
        if (duration < 60000L) {
            prefs.totalDurationFgEvent = duration
        } else {
            countedFrom.set(now)
            prefs.totalDurationFgEvent = 0L
            logDuration(duration)
        }
    }

    fun recordPause(now: Long) {
        val duration = 1L.coerceAtLeast(now - countedFrom.getAndSet(now))
        prefs.totalDurationFgEvent = 0L
        logDuration(duration)
    }

    private fun logDuration(duration: Long) {
        DebugLog.tag("FgHelper").info("[GURU ENGAGEMENT] duration: $duration")
        val params = mapOf("duration" to duration, "session_number" to EventSink.nextDailyCount())
        AnalyticsSdk.init.logEvent("guru_engagement", params, LogPriority(0))
        Analytics.instance.track(AnalyticsEventType.EVENT_FG, params)
    }
}

class TickHandler(private val state: MonitorState) : (Long) -> Unit {
    override fun invoke(tick: Long) = state.tick(SystemClock.elapsedRealtime())
}

object TickErrorHandler {
    val INSTANCE: (Throwable) -> Unit = { DebugLog.tag("FgHelper").warn("tick error: $it") }
}
