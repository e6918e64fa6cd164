/*
 * Reports every upload error as an UPLOAD_FAIL event with the throwable's message, and also logs
 * HTTP 405 or 406 responses as immediate-retry cases.
 */
package guru.core.analytics.impl

import reporting.Analytics
import reporting.AnalyticsEventType
import retrofit2.HttpException

internal object UploadFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Analytics.current.logError(
            AnalyticsEventType.UPLOAD_FAIL,
            throwable.message
        )
        val http = (throwable as? HttpException)?.code()
        if (http == 405 || http == 406) {
            EventEngine.logInfo("uploadEvents2 error http:$http, retry immediately")
        }
    }
}
