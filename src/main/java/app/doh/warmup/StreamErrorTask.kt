/*
 * Delivers one of three deferred calls chosen by kind. Kind 0 is what startStreamRequest posts
 * when reading a response body throws an IOException. It reports the failure on the plugin's event
 * sink as an error event tagged with the request id, so the Dart side can match it to its stream.
 * The other kinds cast and forward their arguments to static helpers.
 */
package app.doh.warmup

import app.network.ElmeBexAdapterPlugin
import app.network.FlutterRequestArgs
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.applovin.impl.a1_2
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class StreamErrorTask(
    val target: Any?,
    val request: Any?,
    val error: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val target = target as a1_2
                val request  = request as List<*>
                a1_2.a(target, request, error as androidx.browser.customtabs.j_2)
            }
            0 -> {
                val target = target as ElmeBexAdapterPlugin
                val request  = request as FlutterRequestArgs
                val error    = error as IOException
                val eventSink: EventChannel.EventSink? = target.eventSink
                // With no event sink attached, the error is dropped without any report.
                if (eventSink != null) {
                    val requestId = request.requestId
                    // Order matters: UnknownHostException maps to dns first.
                    // SocketTimeoutException extends InterruptedIOException, so both land on
                    // timeout, and every other IOException becomes network.
                    val errorType = when {
                        error is UnknownHostException                              -> "dns"
                        error is SocketTimeoutException || error is InterruptedIOException -> "timeout"
                        else                                                       -> "network"
                    }
                    // A null exception message falls back to "Stream error", so the event always
                    // has a text.
                    val message = error.message ?: "Stream error"
                    eventSink.success(mapOf(
                        Pair("requestId", requestId),
                        Pair("type",      "error"),
                        Pair("errorType",  errorType),
                        Pair("message",    message),
                    ))
                }
            }
            else -> {
                val target = target as WebViewClientProxyApi.WebViewClientImpl
                val request  = request as WebView
                val error    = error as WebResourceRequest
                WebViewClientProxyApi.WebViewClientImpl.s(target, request, error)
            }
        }
    }
}
