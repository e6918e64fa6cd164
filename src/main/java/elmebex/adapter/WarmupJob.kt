/*
 * Opens connections ahead of use. It reads the arguments with defaults and fetches the plugin's
 * client for the chosen provider with logging on. Each accepted host then gets one HEAD request
 * over https, one host after another. A failing host is only logged, so it never turns the result
 * into an error.
 */
package elmebex.adapter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.TimeUnit
import okhttp3.Request

internal class WarmupJob(
    private val call: MethodCall,
    private val plugin: ElmeBexAdapterPlugin,
    private val result: MethodChannel.Result
) {
    suspend operator fun invoke() {
        try {
            // A non-map argument fails this cast, and the outer catch answers it as WARMUP_ERROR.
            val args = call.arguments as Map<*, *>
            val dohProvider = args["dohProvider"] as? String ?: "google"
            val preResolveHosts = args["preResolveHosts"] as? List<*>
            // Number accepts either Int or Long from Dart, and a missing value falls back to 15000
            // ms.
            val warmupTimeoutMs = (args["warmupTimeoutMs"] as? Number)?.toLong() ?: 15000L

            plugin.logMessage("[Warmup] Starting warmup for provider=$dohProvider", "info")

            val warmupClient = plugin.getOrCreateClient(dohProvider, isLoggingEnabled = true)

            if (preResolveHosts != null) {
                preResolveHosts
                    .filterIsInstance<String>()
                    .filter { it.isNotBlank() && !it.contains("://") && !it.contains("/") && it.matches(Regex("^[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*(:[0-9]{1,5})?$")) }
                    .forEach { host ->
                        try {
                            val request = Request.Builder()
                                .url("https://$host")
                                .head()
                                .build()

                            // Each host gets the full timeout, so the total wait grows with the
                            // number of hosts.
                            val client = warmupClient.newBuilder()
                                .connectTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .readTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .writeTimeout(warmupTimeoutMs, TimeUnit.MILLISECONDS)
                                .build()

                            // use closes the response, which returns its connection to the
                            // client's pool.
                            client.newCall(request).execute().use { response ->
                                plugin.logMessage("[Warmup] Pre-resolved $host (status=${response.code})", "info")
                            }
                        } catch (e: Exception) {
                            plugin.logMessage("[Warmup] Failed to pre-resolve $host: ${e.message}", "error")
                        }
                    }
            }

            plugin.mainHandler.post {
                result.success(null)
            }
        } catch (e: Exception) {
            plugin.mainHandler.post {
                result.error("WARMUP_ERROR", "Unknown error", null)
            }
        }
    }
}
