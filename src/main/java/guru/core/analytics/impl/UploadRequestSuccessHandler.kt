/*
 * Runs when an upload request succeeds and first logs the batch size. It then adds the size to the
 * persisted uploaded-event total and to MetricsState. Finally it logs and reports UPLOAD_SUCCESS
 * with the count, the comma-joined event names and the new total.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import tracking.Analytics
import tracking.AnalyticsEventType
import sdk.MetricsState

internal class UploadRequestSuccessHandler(
    private val engine: EventEngine,
    private val events: List<EventRecord>
) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        EventEngine.logInfo("uploadEvents2: request success, count=${events.size}")
        // A null stored total starts from zero, so a first batch of 5 events stores 5.
        val all = (engine.settings.eventCountUploaded ?: 0) + events.size
        engine.settings.eventCountUploaded = all
        MetricsState.uploadedCount = all
        MetricsState.uploadedEvents += events.size
        val result = mapOf(
            "count" to events.size,
            "eventNames" to events.joinToString(",") { it.event.orEmpty() },
            "allUploadedCount" to engine.settings.eventCountUploaded
        )
        EventEngine.logInfo("uploadEvents2 success: $result")
        Analytics.instance.track(AnalyticsEventType.UPLOAD_SUCCESS, result)
        SystemClock.elapsedRealtime()
    }
}
