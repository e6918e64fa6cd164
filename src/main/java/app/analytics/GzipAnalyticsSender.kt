/*
 * Compresses a JSON string with GZIP and posts the bytes through AnalyticsApi, returning that call
 * as a Single. analyticsApi must be assigned before sendJson runs. Blank input becomes an error
 * Single rather than a request. Compression IOExceptions are logged to the event bus and thrown
 * from sendJson itself. The Content-Encoding header for the compressed body is added by
 * ServerTimeInterceptor.
 */
package app.analytics

import io.reactivex.Single
import tracking.Analytics as AnalyticsEventBus
import tracking.AnalyticsEventType
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GzipAnalyticsSender : AnalyticsSender {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsApi: AnalyticsApi

    override fun sendJson(json: String): Single<Unit> {
        val compressedData = gzip(json)


        // Null here only means blank input, reported through the Single rather than thrown.
        if (compressedData == null) {
            return Single.error(IllegalArgumentException("param json is null or gzip fail"))
        }
        return analyticsApi.postEvent(compressedData.toRequestBody("application/json".toMediaType()))
    }

    // Returns the GZIP-compressed trimmed text, or null for null or blank input
    private fun gzip(data: String?): ByteArray? {
        if (data.isNullOrBlank()) {
            return null
        }
        try {
            val bytes = data.trim().toByteArray(charset("UTF-8"))
            val stream = ByteArrayOutputStream()
            val gzipStream: OutputStream = GZIPOutputStream(stream)
            gzipStream.write(bytes)
            gzipStream.close()
            return stream.toByteArray()
        } catch (e: IOException) {
            AnalyticsEventBus.instance.log(AnalyticsEventType.ERROR_ZIP, e.message)
            throw e
        }
    }
}
