/*
 * Stand-in for a third-party OkHttp logging interceptor (not on Maven Central) that the analytics
 * transport and the Google DNS client add: a small working replacement that logs each request and
 * response line (method, URL, status, time) under the given tags.
 */
package app.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

enum class LogLevel { BASIC }

class LoggingInterceptor(
    private val requestTag: String = "Request",
    private val responseTag: String = "Response",
) : Interceptor {

    class Builder {
        var level = LogLevel.BASIC
        var maxBodyLength = 0
        var requestTag = "Request"
        var responseTag = "Response"

        fun build() = LoggingInterceptor(requestTag, responseTag)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.i(requestTag, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.i(responseTag, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1000000} ms)")
        return response
    }
}
