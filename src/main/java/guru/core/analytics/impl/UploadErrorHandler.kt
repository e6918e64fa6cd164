/*
 * Reports an upload failure as UPLOAD_FAIL with the exception message and logs it when debugging.
 * It then returns an empty Flowable; its Nothing element type lets it fit any stream.
 */
package guru.core.analytics.impl

import guru.core.analytics.impl.EventEngine.UploadLog
import io.reactivex.Flowable
import tracking.Analytics as StatusReporter
import tracking.AnalyticsEventType as StatusEvent

/**
 * pollEvents 上傳流的 onErrorResumeNext
 */
class UploadErrorHandler : Function1<Throwable, Flowable<Nothing>> {

    override fun invoke(throwable: Throwable): Flowable<Nothing> {

        StatusReporter.instance
            .log(StatusEvent.UPLOAD_FAIL, throwable.message)

        UploadLog.logError("pollEvents upload error: $throwable")
        // 以空的 Flowable 結束，不向下游傳遞錯誤
        return Flowable.empty()
    }

    companion object {
        val instance = UploadErrorHandler()
    }
}
