/*
 * Runs after a successful session_active upload. It logs the sent record whatever the debug
 * setting is, reports EVENT_SESSION_ACTIVE, and sets the shared sessionActive flag.
 */
package guru.core.analytics.impl

import guru.core.analytics.data.db.model.EventEntity as EventRecord
import logging.DebugLog
import guru.core.analytics.impl.EventEngine.UploadLog
import tracking.Analytics as StatusReporter
import tracking.AnalyticsEventType as StatusEvent

class SessionActiveHandler(
    private val entity: EventRecord
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        DebugLog.info("active success! $it")

        UploadLog.logEntity(entity)

        StatusReporter.instance.track(StatusEvent.EVENT_SESSION_ACTIVE, null)
        EventEngine.sessionActive = true
    }

}
