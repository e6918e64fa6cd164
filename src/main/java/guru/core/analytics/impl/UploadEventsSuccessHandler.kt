/*
 * Takes an upload outcome flag and adds this batch's size to the persisted uploaded-event total,
 * also copying the total into MetricsState. It then logs and reports an UPLOAD_SUCCESS event with
 * the batch count, the comma-joined event names and the new total. The flag itself is never read.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import entity.EventRecord
import reporting.Analytics
import reporting.AnalyticsEventType
import tracking.MetricsState

internal class UploadEventsSuccessHandler(
    private val analytics: EventEngine,
    private val events: List<EventRecord>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A missing stored total counts as zero, so 40 stored plus a 10-event batch gives 50.
        val uploaded = analytics.getSettings().eventCountUploaded ?: 0
        val all = uploaded + events.size
        analytics.getSettings().eventCountUploaded = all
        MetricsState.uploadedCount = all
        MetricsState.uploadedEvents += events.size
        val result = mapOf(
            "count" to events.size,
            "eventNames" to events.joinToString(",") { it.eventName },
            "allUploadedCount" to analytics.getSettings().eventCountUploaded
        )
        EventEngine.logInfo("uploadEvents success: $result")
        Analytics.current.logEvent(AnalyticsEventType.UPLOAD_SUCCESS, result)
        SystemClock.elapsedRealtime()
    }
}
