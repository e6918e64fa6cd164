/*
 * Runs on uploadScheduler only after the repository upload succeeds, so a failed upload deletes
 * nothing. Deletion happens whatever the debug setting is.
 */
package guru.core.analytics.impl

import config.AnalyticsConfig
import app.event.db.EventDao
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog

/**
 * [EventEngine.uploadEvents] 的 doOnNext：刪除已上傳的事件，debug 時逐筆輸出
 */
class UploadedBatchLogger(private val database: EventDao) : Function1<List<EventRecord>, Unit> {

    override fun invoke(events: List<EventRecord>) {
        database.deleteEvents(events)
        if (AnalyticsConfig.instance.debugEnabled) {
            for (event in events) {
                UploadLog.logEntity(event)
            }
        }
    }

}
