package guru.core.analytics.impl

import dao.EventDao
import entity.EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog
import sdk.GuruAnalyticsSdk

// Removes the uploaded events from the store and logs each one in debug mode.
class UploadedEventsLogger(private val dao: EventDao) : Function1<List<EventRecord>, Unit> {
    override fun invoke(allRecords: List<EventRecord>) {
        dao.delete(allRecords)
        // Deletion above runs in every mode; outside debug mode takeIf yields null, so nothing is
        // logged.
        allRecords.takeIf {
            GuruAnalyticsSdk.getInstance().isDebug()
        }?.forEach { record ->
            UploadLog.logEntity(record)
        }
    }
}
