/*
 * The retryWhen of uploadEvents2: maps an upload error to the retry decision. HTTP 405 or 406
 * returns Flowable.just(0L), which retries at once. Any other error, including a non-HTTP throwable
 * whose code is null, is logged and returned as Flowable.error, which ends the upload with it.
 */
package guru.core.analytics.impl

import io.reactivex.Flowable
import retrofit2.HttpException

internal object UploadRetryDecider : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any =
        (throwable as? HttpException)?.code().let {
            if (it == 405 || it == 406) {
                EventEngine.logInfo("uploadEvents2: retry immediately for http:${(throwable as? HttpException)?.code() ?: it}")
                Flowable.just(0L)
            } else {
                EventEngine.logInfo("uploadEvents2: no retry for error=$throwable")
                Flowable.error<Long>(throwable)
            }
        }
}
