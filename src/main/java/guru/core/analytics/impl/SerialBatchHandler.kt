/*
 * After a serial batch uploads, saves the newest record's timestamp in settings and removes the
 * uploaded events (only those). Records are logged one by one only when debugging.
 */
package guru.core.analytics.impl

import config.AnalyticsConfig
import app.event.db.EventDao
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog

/**
 * [EventEngine.uploadEvents2] 每批上傳成功後的處理
 */
class SerialBatchHandler(
    private val database: EventDao,
    private val engine: EventEngine
) : Function1<List<EventRecord>, Unit> {

    override fun invoke(events: List<EventRecord>) {

        // The newest timestamp of the batch (rows come by priority, not time); an empty list gives
        // 0, which skips both the save and the delete.
        val latestTimestamp = events.maxOfOrNull { it.at } ?: 0L

        // 記錄最後上傳的 timestamp
        if (latestTimestamp > 0) {
            engine.settings.latestUploadedTs = latestTimestamp
            // Deletes the uploaded rows by id: rows of this time range that were not in the batch
            // stay stored.
            database.deleteEvents(events)
        }

        /**
         * 顯示處理消息
         */
        UploadLog.logInfo("uploadEvents2: uploaded=${events.size}, lastTs=$latestTimestamp, continue next batch")

        if (AnalyticsConfig.instance.debugEnabled) {
            for (event in events) {
                UploadLog.logEntity(event)
            }
        }
    }
}
