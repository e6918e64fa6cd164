/*
 * For each signal, picks the upload stream a poll subscribes to. serialUpload is read at call
 * time, so a change applies from the next call on.
 */
package guru.core.analytics.impl

import guru.core.analytics.data.db.model.EventEntity as EventRecord
import guru.core.analytics.impl.EventEngine.UploadLog
import io.reactivex.Flowable

/**
 * 依 serialUpload 選擇逐筆或批次上傳，錯誤交給 [UploadErrorHandler]
 */
class PollEventsMapper(private val engine: EventEngine) : Function1<Boolean, Flowable<List<EventRecord>>> {

    override fun invoke(it: Boolean): Flowable<List<EventRecord>> {
        val upload = if (engine.serialUpload) {
            UploadLog.logInfo("pollEvents: use serial upload (uploadEvents2)")
            engine.uploadEvents2()
        } else {
            UploadLog.logInfo("pollEvents: use batch upload (uploadEvents)")
            engine.uploadEvents(engine.batchSize)
        }

        // After UploadErrorHandler reports a failed upload, this stream completes empty. An outer
        // stream built from these results therefore sees no error from a single failed upload.
        return upload.onErrorResumeNext { error: Throwable -> UploadErrorHandler.instance(error) }
    }
}
