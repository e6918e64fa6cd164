package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.InflaterSource
import okio.buffer

/**
 * Inflates responses sent with [Content-Encoding: deflate] (zlib) and removes the
 * Content-Encoding and Content-Length headers. Other responses pass through unchanged.
 */
class DeflateInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalResponse = chain.proceed(chain.request())
        val encoding = originalResponse.header("Content-Encoding")

        // Matched case-insensitively. Only deflate is handled here; any other encoding passes
        // through untouched.
        return if (encoding?.equals("deflate", ignoreCase = true) == true) {
            // Without a body, the response keeps its original headers.
            val body = originalResponse.body ?: return originalResponse
            // Java's Inflater handles zlib (deflate) format by default.
            val inflater = java.util.zip.Inflater()
            val source = body.source()
            val inflatedSource = InflaterSource(source, inflater).buffer()

            // Content-Length described the compressed bytes, so it is dropped, and -1 marks the
            // inflated length as unknown.
            originalResponse.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(inflatedSource.asResponseBody(body.contentType(), -1))
                .build()
        } else {
            originalResponse
        }
    }
}
