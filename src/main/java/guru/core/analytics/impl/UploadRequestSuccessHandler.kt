/*
 * Runs when an upload request succeeds and first logs the batch size. It then adds the size to the
 * persisted uploaded-event total and to MetricsState. Finally it logs and reports UPLOAD_SUCCESS
 * with the count, the comma-joined event names and the new total.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import entity.EventRecord
import reporting.Analytics
import reporting.AnalyticsEventType
import tracking.MetricsState

internal class UploadRequestSuccessHandler(
    private val analytics: EventEngine,
    private val events: List<EventRecord>
) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        EventEngine.logInfo("uploadEvents2: request success, count=${events.size}")
        // A null stored total starts from zero, so a first batch of 5 events stores 5.
        val all = (analytics.getSettings().eventCountUploaded ?: 0) + events.size
        analytics.getSettings().eventCountUploaded = all
        MetricsState.uploadedCount = all
        MetricsState.uploadedEvents += events.size
        val result = mapOf(
            "count" to events.size,
            "eventNames" to events.joinToString(",") { it.eventName },
            "allUploadedCount" to analytics.getSettings().eventCountUploaded
        )
        EventEngine.logInfo("uploadEvents2 success: $result")
        Analytics.current.logEvent(AnalyticsEventType.UPLOAD_SUCCESS, result)
        SystemClock.elapsedRealtime()
    }
}
