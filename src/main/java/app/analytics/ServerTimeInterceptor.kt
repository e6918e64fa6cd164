/*
 * Decorates each request with gzip encoding, an event-type header and
 * ServiceLocator.commonHeaders. It then uses the response Date header to estimate the server
 * clock. Half the round trip is taken as the one-way delay. The offset is replaced only when that
 * delay beats the best seen so far, checked under the ServiceLocator lock. Failures are logged to
 * the event bus and rethrown.
 */
package app.analytics

import android.os.SystemClock
import tracking.Analytics as AnalyticsEventBus
import tracking.AnalyticsEventType
import app.net.ClockOffset
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerTimeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val timeBeforeRequest = SystemClock.elapsedRealtime()
        val commonHeaderRequest = chain.request()
            .newBuilder()
            .header("Content-Encoding", "gzip")
            .header("x_event_type", "event")

        ServiceLocator.commonHeaders.entries.forEach {
            commonHeaderRequest.header(it.key, it.value)
        }
        val realRequest = commonHeaderRequest.build()

        try {
            val response = chain.proceed(realRequest)
            // Half the round trip, e.g. a 300 ms round trip gives 150.
            val oneWayDelay = (SystemClock.elapsedRealtime() - timeBeforeRequest) / 2

            val header = response.headers
            synchronized(ServiceLocator) {
                if (oneWayDelay < ServiceLocator.bestOneWayDelay) {
                    header.getDate("Date")
                        ?.time
                        ?.plus(oneWayDelay)
                        ?.let {
                            // Server time at arrival minus local elapsed time, e.g. Date 10000
                            // plus 150 with elapsed 4000 gives 6150.
                            ClockOffset.offset = it - SystemClock.elapsedRealtime()
                            ServiceLocator.bestOneWayDelay = oneWayDelay
                        }
                }
            }
            return response
        } catch (e: Exception) {
            AnalyticsEventBus.instance.log(AnalyticsEventType.ERROR_API, e.message)
            throw e
        }
    }

}
