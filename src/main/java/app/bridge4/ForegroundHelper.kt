/*
 * Measures foreground time and reports it in stretches as an engagement event. A mark in elapsed
 * realtime starts at construction. The refresh action stores the time since the mark or calls
 * updateDuration, and onBackground reports the last stretch and stops. Each report is logged, sent
 * with the session number, and posted on the event bus.
 */
package app.bridge4

import android.content.Context
import android.os.SystemClock
import app.bridge3.AppPreferences
import app.callbacks2.LabelFormatter
import app.config.EventPriority
import app.events.AnalyticsEventBus
import app.events.AnalyticsEventType
import app.logging.Logger
import app.sdk.RalvaNiaSdk
import guru.core.analytics.impl.SessionCounter
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class ForegroundHelper(context: Context) {
    val storage = lazy { AppPreferences.provider.from(context) }
    /**
     * Set once by onBackground, so any later background call reports nothing.
     */
    val stopped = AtomicBoolean(false)
    /**
     * Elapsed-realtime millisecond mark of the last report; each report moves it forward.
     */
    val lastElapsed = AtomicLong(SystemClock.elapsedRealtime())

    var activeSession: ge.c_2? = null

    // Reports the time since the last mark; runs only once. The stored time, written by a refresh,
    // lies within that span, so it is not added again.
    fun onBackground() {
        if (stopped.compareAndSet(false, true)) {
            val now = SystemClock.elapsedRealtime()
            val dur = 1L.coerceAtLeast(now - lastElapsed.getAndSet(now))
            storage.value.totalDurationFgEvent = 0L
            if (dur > 0) logDuration(dur)
        }
    }

    fun updateDuration(ms: Long) {
        // Without an active session the mark stays unchanged and nothing is reported.
        if (activeSession != null) {
            // The new mark is swapped in first, so a time not after the old mark reports nothing
            // yet still becomes the mark.
            val prev = lastElapsed.getAndSet(ms)
            if (ms > prev) {
                logDuration(ms - prev)
                storage.value.totalDurationFgEvent = 0L
            }
        } else {
            Logger.tag("FgHelper").info("inactive fg helper")
        }
    }

    companion object {
        val executor = fe.d_2(Executors.newSingleThreadExecutor())

        fun logDuration(ms: Long) {
            Logger.tag("FgHelper").info(LabelFormatter.format(ms, "[GURU ENGAGEMENT] duration: "))
            val params = mapOf("duration" to ms, "session_number" to SessionCounter.sessionNumber())
            RalvaNiaSdk.instance().logEvent("guru_engagement", params, EventPriority(0))
            AnalyticsEventBus.instance().dispatch(AnalyticsEventType.EVENT_FG, params)
        }
    }
}
