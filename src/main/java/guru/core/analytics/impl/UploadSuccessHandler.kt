/*
 * Records a finished upload of a batch of events by adding the batch size to the stored
 * uploaded-event total and to the counters in AnalyticsState. It then logs and emits
 * UPLOAD_SUCCESS with the batch count, the comma-joined event names and the new total.
 */
package guru.core.analytics.impl

import android.os.SystemClock
import entity.EventRecord
import event.AnalyticsEventBus
import event.AnalyticsEventType
import guru.core.analytics.impl.EventEngine.UploadLog
import state.AnalyticsState

class UploadSuccessHandler(
    private val eventEngine: EventEngine,
    private val events: List<EventRecord>
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A missing stored total counts as zero, so a stored 10 plus a batch of 3 gives 13.
        val uploadedCount = (eventEngine.getPreferences().eventCountUploaded ?: 0) + events.size
        eventEngine.getPreferences().eventCountUploaded = uploadedCount
        AnalyticsState.uploadedEventsCount = uploadedCount
        AnalyticsState.sessionUploadedCount += events.size
        val param = mapOf(
            "count" to events.size,
            "eventNames" to events.joinToString(
                separator = ",",
                transform = { it.eventName }
            ),
            "allUploadedCount" to eventEngine.getPreferences().eventCountUploaded
        )
        UploadLog.debug("uploadEvents success: $param")
        run {
            AnalyticsEventBus.getInstance()
                .emitWithParams(AnalyticsEventType.UPLOAD_SUCCESS, param)
            SystemClock.elapsedRealtime()
        }
    }
}
