/*
 * Runs one HTTP request on the calling thread and streams its body back to Flutter. It works in
 * three stages: build a per-request client and call, execute the call while it is registered by
 * request id in the plugin's active-call map, then post the headers reply followed by body chunks
 * and a completion event through the main handler. Failures before the headers reply go through
 * fail, which answers the pending result, while failures during reading post a stream error
 * instead. Each exit path removes the request id from the active-call map.
 */
package app.network

import app.dispatch7.ParameterConverter
import app.doh.warmup.DataEventRunnable
import app.doh.warmup.ErrorEventRunnable
import app.doh.warmup.ResponseReplyTask
import app.doh.warmup.StreamErrorTask
import app.doh.warmup.StreamEventRunnable
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.TimeUnit

class StartStreamHandler(
    private val scope: CoroutineScope,
    private val plugin: ElmeBexAdapterPlugin,
    private val request: FlutterRequestArgs,
    private val result: MethodChannel.Result,
    private val host: String?
) {
    fun run() {
        val requestId = request.requestId
        val url = request.url
        val hostLabel = if (host != null) " host=$host" else ""

        val call: Call
        try {
            // The derived client keeps the settings of the client from getDohClient but takes this
            // request's timeouts and a per-request event listener factory. The read timeout uses
            // the stream value, so it limits each wait for more body bytes.
            val client = plugin.getDohClient(request.provider, request.followRedirects)
                .newBuilder()
                .connectTimeout(request.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(request.streamReadTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(request.sendTimeoutMs, TimeUnit.MILLISECONDS)
                .eventListenerFactory(ParameterConverter(plugin, requestId))
                .build()

            val req = ElmeBexAdapterPlugin.buildRequest(
                request.method, url, request.headers, request.body
            )
            call = client.newCall(req)
        } catch (e: Exception) {
            fail(e)
            return
        }

        val response: Response
        val headersMap: Map<String, List<String>>
        try {
            // The call is registered before the blocking execute, so it can be found by id while
            // in flight. Every later exit removes it again.
            plugin.activeCalls[requestId] = call
            response = call.execute()
            plugin.logMessage("[Response] id=$requestId statusCode=${response.code} url=$url", "debug")
            headersMap = response.headers.toMultimap()
        } catch (e: Exception) {
            fail(e)
            return
        }

        val mainHandler = plugin.mainHandler
        val responseBody = response.body
        val buffer = Buffer()
        try {
            // The headers reply is posted before any chunk, so the pending result is answered here
            // and the data follows as separate events.
            mainHandler.post(ResponseReplyTask(result, response, headersMap, 0))

            // A response without a body ends the stream at once with a completion event and no
            // chunks.
            if (responseBody == null) {
                mainHandler.post(StreamEventRunnable(0, plugin, request))
                plugin.activeCalls.remove(requestId)
                return
            }

            val source = responseBody.source()
            // Forward the body to Flutter in chunks of at most 8 KiB.
            while (true) {
                if (source.exhausted()) break
                // request(1) waits until at least one byte is buffered, and readSize takes at most
                // 8192 of the bytes already buffered. For example, 20000 buffered bytes give
                // chunks of 8192, 8192 and 3616.
                if (source.request(1L)) {
                    val readSize = 8192L.coerceAtMost(source.buffer.size)
                    source.read(buffer, readSize)
                    // The buffer is drained into a fresh array on each pass, so it never holds
                    // more than one chunk.
                    val chunk = buffer.readByteArray(buffer.size)
                    plugin.logMessage("[Stream] id=$requestId$hostLabel chunk size=${chunk.size}", "debug")
                    mainHandler.post(DataEventRunnable(plugin, request, chunk, 0))
                }
            }

            plugin.logMessage("[Stream] id=$requestId$hostLabel completed", "debug")
            mainHandler.post(StreamEventRunnable(0, plugin, request))
            responseBody.close()
            plugin.activeCalls.remove(requestId)
        } catch (e: IOException) {
            plugin.logMessage("[Stream] id=$requestId$hostLabel error: ${e.message}", "error")
            mainHandler.post(StreamErrorTask(plugin, request, e, 0))
            try {
                responseBody?.close()
                plugin.activeCalls.remove(requestId)
            } catch (closeError: Exception) {
                plugin.activeCalls.remove(requestId)
            }
        } catch (e: Exception) {
            try {
                responseBody?.close()
            } catch (_x: Exception) { }
            plugin.activeCalls.remove(requestId)
            mainHandler.post(StreamErrorTask(plugin, request, IOException(e.message, e), 0))
        }
    }

    /**
     * Called only before the headers reply is posted, so the error is reported through the
     * still-pending result.
     */
    private fun fail(e: Exception) {
        val exName = e.javaClass.simpleName
        plugin.logMessage("[Stream] id=${request.requestId} failed before headers: $exName: ${e.message}", "error")
        plugin.activeCalls.remove(request.requestId)
        plugin.mainHandler.post(ErrorEventRunnable(result, e, request, 0))
    }
}
