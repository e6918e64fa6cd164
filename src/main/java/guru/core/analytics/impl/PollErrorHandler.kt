/*
 * The final error callback of the pollEvents subscription. It reports UPLOAD_FAIL with the
 * throwable's message and logs the error when debug is on; it does not resubscribe.
 */
package guru.core.analytics.impl

import guru.core.analytics.impl.EventEngine.UploadLog
import tracking.Analytics as StatusReporter
import tracking.AnalyticsEventType as StatusEvent

/**
 * pollEvents 流的 onError
 */
class PollErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        StatusReporter.instance
            .log(StatusEvent.UPLOAD_FAIL, throwable.message)

        UploadLog.logError("pollEvents stream error: $throwable")
    }

    companion object {
        val instance = PollErrorHandler()
    }
}
