/*
 * Runs after a successful session_active upload. It logs the sent record whatever the debug
 * setting is, reports EVENT_SESSION_ACTIVE, and sets the shared sessionActive flag.
 */
package guru.core.analytics.impl

import entity.EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog
import status.StatusEvent
import status.StatusReporter

class SessionActiveHandler(
    private val entity: EventRecord
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        ag.a_2.c.f("active success! $it")

        UploadLog.logEntity(entity)

        StatusReporter.instance.report(StatusEvent.EVENT_SESSION_ACTIVE, null)
        EventEngine.sessionActive = true
    }

}
