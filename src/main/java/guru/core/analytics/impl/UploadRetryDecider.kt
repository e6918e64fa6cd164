/*
 * Maps an upload error to the value used for the retry decision. HTTP 405 or 406 returns p_2(0L).
 * Any other error, including a non-HTTP throwable whose code is null, is logged and passed to
 * me.h_2.
 */
package guru.core.analytics.impl

import me.p_2
import retrofit2.HttpException

internal object UploadRetryDecider : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any =
        (throwable as? HttpException)?.code().let {
            if (it == 405 || it == 406) {
                EventEngine.logInfo("uploadEvents2: retry immediately for http:${(throwable as? HttpException)?.code() ?: it}")
                p_2(0L)
            } else {
                EventEngine.logInfo("uploadEvents2: no retry for error=$throwable")
                S0.j_2.c(throwable, "throwable is null")
                me.h_2<Long>(je.a_2.e_2(throwable))
            }
        }
}
