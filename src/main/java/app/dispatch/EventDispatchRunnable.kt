/*
 * Runs either a single forwarded call (code 0) or, for any other code, a one-time startup report
 * guarded by EventSink.uploading. The report records session_start with a session number and, on
 * first open, records first_open and clears the preference. It then records SDK init completion
 * with a measured duration, drains the queued events with their ages as timestamps, and finally
 * sets MetricsState.initialized.
 */
package app.dispatch

import guru.core.analytics.impl.AnchorAt
import logging.DebugLog
import sdk.MetricsState
import tracking.Analytics
import tracking.AnalyticsEventType
import com.inmobi.media.u2_2
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.impl.EventSink
import android.os.SystemClock

/**
 * Takes only a code, because neither branch needs a target.
 */
internal class EventDispatchRunnable(private val taskType: Int) : Runnable {

    companion object {
        private const val TYPE_DISPATCH_CALL_BACK = 0
    }

    override fun run() {
        when (taskType) {
            // compareAndSet lets only the first run that finds the flag false start the report;
            // nothing in this class sets it back, so later runs do nothing.
            TYPE_DISPATCH_CALL_BACK -> u2_2.a()
            else -> if (EventSink.uploading.compareAndSet(false, true)) processPendingEvents()
        }
    }

    /**
     * 启动事件分发，发送会话相关事件并分发待处理事件
     */
    private fun processPendingEvents() {
        DebugLog.info("EventDispatcher started!")
        // App启动事件
        val sessionCount = EventSink.nextDailyCount()
        // The count from nextDailyCount is sent as session_number.
        val sessionParams = mapOf("session_number" to sessionCount)
        val sessionStartEvent = EventItem(
            "session_start",
            params = sessionParams
        )
        val timestamp = AnchorAt.elapsedAt(AnchorAt.SESSION_START)
        EventSink.recordEvent(sessionStartEvent, timestamp = timestamp)
        // 检查是否第一次运行
        if (EventSink.preferencesManager.isFirstOpen == true) {
            // first_open is recorded before the preference is cleared, and the analytics event is
            // tracked after that.
            val firstOpenEvent = EventItem(
                "first_open"
            )
            val firstOpenTimestamp = AnchorAt.elapsedAt(AnchorAt.SESSION_START)
            EventSink.recordEvent(firstOpenEvent, timestamp = firstOpenTimestamp)
            // 更新标识
            EventSink.preferencesManager.isFirstOpen = false
            // 第一次打开事件
            Analytics.instance.track(AnalyticsEventType.EVENT_FIRST_OPEN, null)
        }
        // 事件1: SDK初始化完成 事件
        // A missing timing is replaced by now. For example, start 1000 with no end and now at 4000
        // gives a duration of 3000, and both missing gives 0. The result is always success.
        val initParams = mapOf(
            "duration" to AnchorAt.diffAt(AnchorAt.SDK_INIT, AnchorAt.SDK_INIT_COMPLETED),
            "result" to "success"
        )
        val initEvent = EventItem(
            "guru_sdk_init_complete",
            params = initParams
        )
        val initTimestamp = AnchorAt.elapsedAt(AnchorAt.SDK_INIT_COMPLETED)
        EventSink.recordEvent(initEvent, timestamp = initTimestamp)
        // 分发转储事件列表
        val pendingEvents = EventSink.pendingEvents
        DebugLog.info("EventDispatcher dispatchPendingEvent ${pendingEvents.size}!")
        if (pendingEvents.isNotEmpty()) {
            // Polling stops at the first null, so events added while the loop runs are also sent.
            while (true) {
                val pendingEvent = pendingEvents.poll()
                if (pendingEvent == null) {
                    break
                }
                // The timestamp passed on is the event's age: enqueued at 5000 with the clock now
                // at 8000 gives 3000.
                val eventTimestamp = SystemClock.elapsedRealtime().minus(pendingEvent.enqueuedAt)
                EventSink.recordEvent(pendingEvent.event, pendingEvent.callback, eventTimestamp)
            }
        }
        // This is set only after draining; if a recordEvent call throws, it stays false while
        // uploading stays true.
        MetricsState.initialized = true
    }
}
