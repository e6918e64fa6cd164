/*
 * Runs one streaming HTTP request on the calling thread and forwards its progress to Flutter
 * through the plugin's main handler. It builds a per-request client, registers the call in
 * activeCalls under the request id and blocks on execute. It then posts status and headers as the
 * method reply, and finally pushes body chunks, completion or an error as separate posted events.
 * The call stays in activeCalls from just before execute until the body is finished or a failure
 * occurs.
 */
package app.doh.warmup

import Af.g_2
import android.os.Handler
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun startStreamRequest(plugin: DioAdapterPlugin, request: FlutterRequestArgs, result: MethodChannel.Result, host: String?) {
    val requestId = request.requestId
    val handler: Handler = plugin.mainHandler
    val calls = plugin.activeCalls
    val url = request.url
    try {
        val client: OkHttpClient = plugin.getClient(request.provider, request.providerOptions)
        val httpRequest: Request = DioAdapterPlugin.RequestFactory.buildRequest(request.method, url, request.headers, request.body)
        val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
        // newBuilder starts from the shared client's settings, so these timeouts and the event
        // listener apply only to this request and leave the shared client unchanged.
        val adjustedClient = client.newBuilder()
        adjustedClient.b(request.connectTimeoutMs, timeUnit)
        adjustedClient.d(request.readTimeoutMs, timeUnit)
        adjustedClient.e(request.writeTimeoutMs, timeUnit)
        adjustedClient.eventListenerFactory(RequestEventListenerFactory(plugin, requestId))
        val finalClient = OkHttpClient(adjustedClient)
        val call = finalClient.newCall(httpRequest)
        calls[requestId] = call
        val response = call.execute()
        plugin.log("[Response] id=$requestId statusCode=${response.code} url=$url", "debug")

        val headerMap = response.headers.toMultimap()
        // The method reply is sent before any body bytes, so Dart gets status and headers first
        // and the body follows as events.
        handler.post(ResponseReplyTask(result, response, headerMap, 0))

        val body = response.body
        if (body == null) {
            handler.post(`StreamEventRunnable`(0, plugin, request))
        } else {
            val source = body.source()
            val buffer = g_2()
            try {
                // Forward whatever is buffered, at most 8 KiB per chunk.
                while (!source.C()) {
                    if (source.j(1L)) {
                        // With 20000 bytes buffered, the read takes 8192 and later loop passes
                        // take the remainder; with 3000 buffered it takes all 3000.
                        val size = min(source.z().b_4, 8192L)
                        source.read(buffer, size)
                        val chunk = buffer.J0(buffer.b_4)
                        plugin.log("[Stream] id=$requestId${host?.let { " host=$it" } ?: ""} chunk size=${chunk.size}", "debug")
                        handler.post(`DataEventRunnable`(plugin, request, chunk, 0))
                    }
                }
                plugin.log("[Stream] id=$requestId${host?.let { " host=$it" } ?: ""} completed", "debug")
                handler.post(`TaggedRunnable`(0, plugin, request))
            } catch (e: IOException) {
                plugin.log("[Stream] id=$requestId${host?.let { " host=$it" } ?: ""} error: ${e.message}", "error")
                handler.post(StreamErrorTask(plugin, request, e, 0))
            } finally {
                // Closes the body whether streaming completed or failed.
                body.close()
            }
        }
        calls.remove(requestId)
        return
    } catch (e: Exception) {
        plugin.log("[Stream] id=$requestId failed before headers: ${e.javaClass.simpleName}: ${e.message}", "error")
        calls.remove(requestId)
        handler.post(`ErrorEventRunnable`(result, e, request, 0))
    }
}
