package app.analytics

import Td.i_2
import Yd.a_2
import app.events.AnalyticsEventBus
import app.events.AnalyticsEventType
import de.c_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GzipAnalyticsSender : AnalyticsSender {

    /**
     * Must be assigned before sendJson is called; ServiceLocator sets it right after construction.
     */
    lateinit var analyticsApi: AnalyticsApi

    override fun sendJson(json: String): i_2<Unit> {
        val compressedData = gzip(json)


        // Null or blank input gives no body, so the failure is returned as a value instead of
        // being sent.
        if (compressedData == null) {
            return c_2<Unit>(a_2.e_2(IllegalArgumentException("param json is null or gzip fail")))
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
            // Closing writes the GZIP trailer; reading the buffer before this would give
            // incomplete data.
            gzipStream.close()
            return stream.toByteArray()
        } catch (e: IOException) {
            AnalyticsEventBus.getDefault().sendAnalyticsEvent(AnalyticsEventType.ERROR_ZIP, e.message)
            throw e
        }
    }
}
