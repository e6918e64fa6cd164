/*
 * Sends a HEAD request over HTTPS to each listed host that passes validation, using the client
 * from getDohClient for the chosen provider. Values are read from the call's argument map, and the
 * timeout is applied to connect, read and write on a derived client. Hosts are tried one after
 * another on the calling thread, and each outcome is only logged. The result is answered the same
 * way whatever happens.
 */
package app.network

import app.doh.warmup.SimpleRunnable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import okhttp3.Request
import java.util.concurrent.TimeUnit

class WarmupHandler(
    private val call: MethodCall,
    private val plugin: ElmeBexAdapterPlugin,
    private val result: MethodChannel.Result
) {
    fun run() {
        try {
            val args = call.arguments as Map<*, *>
            // Missing or wrongly typed values fall back to defaults: a non-string provider becomes
            // google, a non-number timeout becomes 15000 ms, and a non-list host value skips the
            // warmup loop entirely.
            val provider = args["dohProvider"] as? String ?: "google"
            val preResolveHosts = args["preResolveHosts"] as? List<*>
            val warmupTimeoutMs = (args["warmupTimeoutMs"] as? Number)?.toLong() ?: 15000L
            plugin.logMessage("[Warmup] Starting warmup for provider=$provider", "info")
            val client = plugin.getDohClient(provider, true)
            if (preResolveHosts != null) {
                // The pattern accepts dot-separated labels of 1 to 63 letters, digits or hyphens
                // that do not start or end with a hyphen, plus an optional port of 1 to 5 digits.
                // For example, api.example.com:8443 passes and -bad.com fails.
                val validHostPattern = Regex(
                    "^[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*(:[0-9]{1,5})?$"
                )
                // Entries that are not strings, are blank, or contain a scheme or slash are
                // skipped without logging.
                preResolveHosts
                    .filterIsInstance<String>()
                    .filter { host ->
                        host.isNotBlank() &&
                            !host.contains("://") &&
                            !host.contains("/") &&
                            validHostPattern.matches(host)
                    }
                    .forEach { host ->
                        try {
                            val req = Request.Builder()
                                .url("https://$host")
                                .method("HEAD", null)
                                .build()
                            // Each HEAD request is bounded by warmupTimeoutMs for connect, read
                            // and write, independent of the base client's timeouts.
                            val warmupClient = client.newBuilder()
                                .connectTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .readTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .writeTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .build()
                            // use closes the response right after its status is logged, and the
                            // body is never read.
                            warmupClient.newCall(req).execute().use { response ->
                                plugin.logMessage(
                                    "[Warmup] Pre-resolved $host (status=${response.code})",
                                    "info"
                                )
                            }
                        } catch (e: Exception) {
                            // A failing host is logged and the loop continues with the next host.
                            plugin.logMessage(
                                "[Warmup] Failed to pre-resolve $host: ${e.message}",
                                "error"
                            )
                        }
                    }
            }
            // Success is posted even when every host failed; errors outside the per-host loop are
            // answered with the same null success.
            plugin.mainHandler.post(SimpleRunnable(result, 0))
        } catch (e: Exception) {
            plugin.mainHandler.post(SimpleRunnable(result, 0))
        }
    }
}
