/*
 * For kind 0, runs a one-time session start: it records session_start, first_open on the first
 * launch and an SDK-init timing event, then flushes events queued before the start and marks
 * analytics as initialized. Any other kind calls a single static b instead.
 */
package app.bridge4

import android.os.SystemClock

import com.facebook.appevents.iap.`InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`

import guru.core.analytics.data.model.EventItem
import guru.core.analytics.impl.EventSink

import dispatch.EventPriority
import dispatch.AnalyticsState
import logging.Logger
import eventbus.AnalyticsEventBus
import eventbus.AnalyticsEventType

class SessionStartTask(private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                // compareAndSet lets only the first run of kind 0 do this work; later or
                // concurrent runs see true and skip it.
                if (EventSink.uploadScheduled.compareAndSet(false, true)) {
                    Logger.log("EventDispatcher started!")
                    val todayCount = EventSink.nextDailyCount()
                    val startEvent = EventItem(
                        "session_start",
                        params = mapOf("session_number" to todayCount)
                    )
                    EventSink.recordEvent(
                        startEvent,
                        EventPriority(0),
                        ElapsedMarks.elapsedSince("SESSION_START")
                    )

                    // A null flag counts as not first open, and clearing the flag after recording
                    // keeps later starts from repeating first_open.
                    if (EventSink.preferencesManager.isFirstOpen == true) {
                        val firstOpenEvent = EventItem(eventName = "first_open")
                        EventSink.recordEvent(
                            firstOpenEvent,
                            EventPriority(0),
                            ElapsedMarks.elapsedSince(
                                "SESSION_START"
                            )
                        )
                        EventSink.preferencesManager.isFirstOpen = false

                        val eventBus = AnalyticsEventBus.instance
                        eventBus.publish(AnalyticsEventType.EVENT_FIRST_OPEN, null)
                    }

                    val now = SystemClock.elapsedRealtime()
                    // A missing mark falls back to now: with SDK_INIT at 1000 and
                    // SDK_INIT_COMPLETED at 1450 the duration is 450, and with both marks missing
                    // it is 0.
                    val completedAt = ElapsedMarks.marks["SDK_INIT_COMPLETED"] ?: now
                    val initAt = ElapsedMarks.marks["SDK_INIT"] ?: now
                    val durationMs = completedAt - initAt

                    val initEvent =
                        EventItem(
                            "guru_sdk_init_complete",
                            params = mapOf("duration" to durationMs, "result" to "success")
                        )
                    EventSink.recordEvent(
                        initEvent,
                        EventPriority(0),
                        ElapsedMarks.elapsedSince("SDK_INIT_COMPLETED")
                    )

                    val pending = EventSink.pendingEvents
                    Logger.log("EventDispatcher dispatchPendingEvent ${pending.size}!")
                    // poll runs until the queue is empty, so events queued during the drain are
                    // flushed too; each event's delay is now minus its own startTime.
                    if (pending.isNotEmpty()) {
                        while (true) {
                            val pendingEvent =
                                pending.poll() ?: break
                            val currentTime = SystemClock.elapsedRealtime()
                            EventSink.recordEvent(
                                pendingEvent.item,
                                pendingEvent.options,
                                currentTime - pendingEvent.startTime
                            )
                        }
                    }

                    // Set only after the pending queue has been drained.
                    AnalyticsState.initialized = true
                }
            }
            else -> `InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`.b()
        }
    }
}
