/*
 * After a serial batch uploads, saves the last record's timestamp in settings and removes stored
 * events up to that timestamp. Records are logged one by one only when debugging.
 */
package guru.core.analytics.impl

import config.AnalyticsConfig
import dao.EventDao
import entity.EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog

/**
 * [EventEngine.uploadEvents2] 每批上傳成功後的處理
 */
class SerialBatchHandler(
    private val database: EventDao,
    private val engine: EventEngine
) : Function1<List<EventRecord>, Unit> {

    override fun invoke(events: List<EventRecord>) {

        // An empty list gives 0, which skips both the save and the delete.
        val id = events.lastOrNull()?.timestamp ?: 0L

        // 記錄最後上傳的 timestamp
        if (id > 0) {
            engine.settings.lastUploadedTs = id
            // With a last timestamp of 1000 the bound passed is 1001. If the query removes rows
            // strictly before its argument, the record stamped 1000 is removed too.
            database.deleteEventsBefore(id + 1)
        }

        /**
         * 顯示處理消息
         */
        UploadLog.logInfo("uploadEvents2: uploaded=${events.size}, lastTs=$id, continue next batch")

        if (AnalyticsConfig.instance.debugEnabled) {
            for (event in events) {
                UploadLog.logEntity(event)
            }
        }
    }
}
