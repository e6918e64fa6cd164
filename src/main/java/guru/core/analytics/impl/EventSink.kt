/*
 * Records analytics events and keeps event counters. recordEvent builds a row through
 * AnalyticsSession, inserts it into GuruAnalyticsDatabase and bumps the persisted and in-memory
 * totals. It emits a reason string on forceUploadSignal when an upload should be forced.
 * nextDailyCount works out a per-day session ordinal from preferences and caches it.
 * preferencesManager must be assigned before either method runs.
 */
package guru.core.analytics.impl

import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import app.prefs.AppPrefs
import app.net.NetworkMonitor
import io.reactivex.subjects.PublishSubject
import queue.QueuedEvent
import analytics.session.AnalyticsSession
import app.event.db.EventDao as EventStore
import app.events.LogPriority as EventPriority
import sdk.MetricsState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal data object EventSink {
    val forceUploadSignal = PublishSubject.create<String>()
    val pendingEvents = ConcurrentLinkedDeque<QueuedEvent>()
    val uploading = AtomicBoolean(false)
    val executor = Executors.newSingleThreadExecutor()
    val ready = AtomicBoolean(false)
    lateinit var preferencesManager: AppPrefs
    lateinit var store: EventStore
    lateinit var connectivity: NetworkMonitor

    /** Set once the event store can take events; until then saveEvent queues them. */
    val initialized = AtomicBoolean(false)

    /**
     * Records the event now, or queues it with its time until the store is ready (the session
     * start drains the queue).
     */
    fun saveEvent(event: EventItem, options: EventPriority) {
        if (initialized.get()) {
            recordEvent(event, options, 0L)
        } else {
            pendingEvents.offer(QueuedEvent(event, options))
        }
    }

    /** Sets a user property: every event built from now on carries it in userValues. */
    fun saveProperty(key: String, value: String) = app.callbacks.DispatchRunnable2(3, key, value).run()

    fun removeProperties(keys: Set<String>) {
        AnalyticsSession.appInfoCache.value?.keys?.removeAll(keys)
    }
    var cachedDailyCount: Int? = null
    val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

    /**
     * 记录事件并写入数据库，必要时触发强制上传
     */
    internal fun recordEvent(event: EventItem, priority: EventPriority = EventPriority(0), timestamp: Long) {
        val entity = AnalyticsSession.buildEvent(event, priority.value, timestamp)

        GuruAnalyticsDatabase.instance!!.eventDao().insert(entity)

        var eventsAll = (preferencesManager.eventCountAll ?: 0) + 1
        preferencesManager.eventCountAll = eventsAll
        MetricsState.totalCount = eventsAll
        MetricsState.totalEvents += 1
        // A priority value of 0 forces an upload at once and skips the periodic check below.
        if (priority.value == 0) {
            EventEngine.logError("EMERGENCE: ${event.eventName} forceUpload")
            forceUploadSignal.onNext("EMERGENCE")
            return
        }

        // 每累计 32 条事件强制上传一次
        if ((eventsAll and 31) == 31) {
            EventEngine.logError("Already delivered $eventsAll events!! forceUpload")
            forceUploadSignal.onNext("DELIVERED")
        }
    }

    fun nextDailyCount(): Int {
        // Later calls return the cached value without reading preferences.
        cachedDailyCount?.let { return it }
        val storedDate = preferencesManager.sessionDate.orEmpty()
        val today = Date()
        // A stored date that matches today increments the count, so 3 becomes 4; a new day resets
        // it to 1.
        val sessionCount = if (storedDate == dayFormat.format(today)) {
            (preferencesManager.sessionCount ?: 0) + 1
        } else {
            preferencesManager.sessionDate = dayFormat.format(today)
            1
        }
        preferencesManager.sessionCount = sessionCount
        cachedDailyCount = sessionCount
        return sessionCount
    }
}
