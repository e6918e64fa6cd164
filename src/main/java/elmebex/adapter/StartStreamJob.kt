/*
 * Streams one HTTP response to Flutter in pieces. The call uses the plugin's client with timeouts
 * from params and is registered in activeCalls under the request id. The pending result is
 * answered once with the status and headers. The body then arrives as stream#onChunk events and
 * ends with stream#onDone or stream#onError. Every channel call is posted to the main handler,
 * which runs them in posting order.
 */
package elmebex.adapter

import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer

internal class StartStreamJob(
    private val plugin: ElmeBexAdapterPlugin,
    private val params: RequestParams,
    private val result: MethodChannel.Result,
    private val host: String?
) {

    suspend fun process() {
        try {
            val client = plugin.getOrCreateClient(params.doh, params.logging)

            val request = plugin.buildRequest(params.baseUrl, params.path, params.method, params.loggingUrl)
            // newBuilder keeps the base client's pool and settings, so the timeouts from params
            // apply to this call only.
            val call = client.newBuilder()
                .connectTimeout(params.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(params.readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(params.writeTimeoutMs, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request)
            // Tracked so the stream can be cancelled while it is running
            plugin.activeCalls[params.requestId] = call

            val response = call.execute()
            plugin.logMessage("[Response] id=${params.requestId} statusCode=${response.code} url=${params.path}", "debug")

            val headers = response.headers.toMultimap()

            // Answering before the body is read lets Dart see the status and headers before any
            // chunk event.
            plugin.mainHandler.post {
                result.success(mapOf(
                    "statusCode" to response.code,
                    "headers" to headers
                ))
            }

            // Without a body, the stream ends at once with stream#onDone and no chunks.
            val responseBody = response.body ?: run {
                plugin.mainHandler.post {
                    plugin.frameworkChannel.invokeMethod("stream#onDone", mapOf("id" to params.requestId))
                }
                plugin.activeCalls.remove(params.requestId)
                return
            }

            val source = responseBody.source()
            val buffer = Buffer()
            try {
                while (!source.exhausted()) {
                    if (source.request(1)) {
                        // request(1) waits until at least one byte is buffered, and at most 8192
                        // of the buffered bytes are then moved. For example, 20000 bytes buffered
                        // with nothing more arriving gives chunks of 8192, 8192 and 3616.
                        val bytesToRead = minOf(source.buffer.size, 8192L)
                        source.read(buffer, bytesToRead)

                        // readByteArray copies and empties the reused buffer, so each posted
                        // lambda holds its own array.
                        val chunkBytes = buffer.readByteArray(buffer.size)
                        plugin.logMessage("[Stream] id=${params.requestId}${if (host != null) " host=$host" else ""} chunk size=${chunkBytes.size}", "debug")

                        plugin.mainHandler.post {
                            plugin.frameworkChannel.invokeMethod("stream#onChunk", mapOf(
                                "id" to params.requestId,
                                "chunk" to chunkBytes
                            ))
                        }
                    }
                }
                plugin.logMessage("[Stream] id=${params.requestId}${if (host != null) " host=$host" else ""} completed", "debug")
                plugin.mainHandler.post {
                    plugin.frameworkChannel.invokeMethod("stream#onDone", mapOf("id" to params.requestId))
                }
            } catch (e: IOException) {
                plugin.logMessage("[Stream] id=${params.requestId}${if (host != null) " host=$host" else ""} error: ${e.message}", "error")
                plugin.mainHandler.post {
                    plugin.frameworkChannel.invokeMethod("stream#onError", mapOf(
                        "id" to params.requestId,
                        "error" to (e.message ?: "Unknown error")
                    ))
                }
            } finally {
                responseBody.close()
                plugin.activeCalls.remove(params.requestId)
            }
        } catch (e: Exception) {
            // Failures before streaming starts, such as a connect error or a timeout in execute,
            // go to the pending result as STREAM_ERROR.
            plugin.mainHandler.post {
                result.error("STREAM_ERROR", e.message, null)
            }
            plugin.activeCalls.remove(params.requestId)
        }
    }
}
