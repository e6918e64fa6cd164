/*
 * Sends a blocking HEAD request over HTTPS to each validated host through a DoH-backed client from
 * the plugin, and logs every outcome. One host's failure never stops the loop. The Flutter result
 * is answered by posting a runnable to the plugin's main handler, or a different one if reading
 * the arguments or setting up the client throws.
 */
package app.doh.warmup

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class WarmupTask(private val call: MethodCall, private val plugin: DioAdapterPlugin, private val result: MethodChannel.Result) : Runnable {
    override fun run() {
        val handler = plugin.mainHandler
        try {
            // A non-map argument makes this cast throw, and the outer catch handles it.
            val args = call.arguments as Map<*, *>
            val dohProvider = (args["dohProvider"] as? String) ?: "google"
            val preResolveHostsRaw = args["preResolveHosts"] as? List<*>
            // The default is 15 000 ms, and it is applied separately to the connect, read and
            // write timeouts below.
            val timeoutMs = (args["warmupTimeoutMs"] as? Number)?.toLong() ?: 15_000L

            plugin.log("[Warmup] Starting warmup for provider=$dohProvider", "info")

            val client: OkHttpClient = plugin.getClient(dohProvider, true)

            // Sanitize hosts: reject URLs/protocol strings and invalid DNS labels
            if (preResolveHostsRaw != null) {
                val preResolveHosts = preResolveHostsRaw.filterIsInstance<String>()
                // Each label is 1 to 63 characters with alphanumeric ends, plus an optional port
                // of up to five digits: "api.example.com:443" passes, but "-a.com" fails.
                val hostRegex = Regex("^[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*(:[0-9]{1,5})?$")
                val safeHosts = preResolveHosts.filter { host ->
                    host.isNotBlank() &&
                    !host.contains("://") && !host.contains("/") &&
                    host.matches(hostRegex)
                }

                for (host in safeHosts) {
                    try {
                        val request = Request.Builder()
                            .url("https://$host")
                            .method("HEAD", null)
                            .build()
                        // This per-host copy carries the warmup timeouts, and newBuilder shares
                        // the original client's connection pool.
                        val warmupClient = client.newBuilder()
                            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                            .build()
                        val response = warmupClient.newCall(request).execute()
                        // use closes the response so its connection goes back to the pool.
                        response.use { resp ->
                            plugin.log("[Warmup] Pre-resolved $host (status=${resp.code})", "info")
                        }
                    } catch (e: Exception) {
                        plugin.log("[Warmup] Failed to pre-resolve $host: ${e.message}", "error")
                    }
                }
            }

            handler.post(TimeZoneListTask(result))
        } catch (e: Exception) {
            handler.post(SimpleRunnable(result, 0))
        }
    }
}
