/*
 * Receives method calls from Dart, runs HTTP requests through cached OkHttp clients and replies on
 * the main thread. Request parameters go to getOrCreateClient for a client keyed by DNS provider
 * and redirect policy, then to buildRequest, then to a per-request copy carrying the caller's
 * timeouts. One-shot requests return a single map built by toResponseMap. Streaming requests
 * answer the method call with the request id, then push a metadata map and raw byte chunks over
 * the EventChannel sink. activeCalls links request ids to running calls so cancelRequest, close
 * and detach can cancel them, and logMessage mirrors debug logs into the same sink.
 */
package elmebex.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.dnsoverhttps.DnsOverHttps
import okhttp3.internal.EMPTY_REQUEST

/** ============================================================
 * ElmeBexAdapterPlugin
 *
 * Bridges Dart <-> Android, handling all HTTP traffic via OkHttp with DoH.
 * - 3xx responses are not treated as success; the status code is returned
 *   as-is together with an `isRedirect` flag.
 * ============================================================ */
class ElmeBexAdapterPlugin : FlutterPlugin,
    MethodChannel.MethodCallHandler,
    EventChannel.StreamHandler {

    // Channels / Scope
    private lateinit var channel: MethodChannel
    private lateinit var streamChannel: EventChannel
    /**
     * Set by onListen and cleared by onCancel or detach; every use goes through ?. so events sent
     * while no Dart listener exists are dropped.
     */
    private var eventSink: EventSink? = null
    /**
     * Flutter expects method replies and sink events on the platform thread, so all of them are
     * posted through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Network work runs on the IO dispatcher, and SupervisorJob keeps one failing request
     * coroutine from cancelling the others. After onDetachedFromEngine cancels this scope,
     * coroutines launched in it are cancelled at once.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Pools: clients per provider + per redirect policy; tracker by requestId
    private val clients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * Keyed by the Dart requestId. A second request with the same id replaces the entry, after
     * which the first call can no longer be cancelled by id.
     */
    private val activeCalls = ConcurrentHashMap<String, Call>()

    // App-level debug logs
    private var debugLogEnabled: Boolean = false
    /**
     * Records that the flag has been set, so startStreamRequest applies params.debug only on the
     * first request and never overrides a value from initDebugLog.
     */
    private var debugLogInitialized: Boolean = false

    /* ---------------------------------------------------------
     * Dart MethodChannel entry point.
     * Routes method calls; network work runs in coroutines.
     * --------------------------------------------------------- */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "startStreamRequest" -> {
                val params = RequestParams.fromMap(call.arguments as Map<*, *>)
                if (params == null) {
                    // A null from fromMap is answered synchronously as an Invalid URL failure with
                    // statusCode -1, before any coroutine starts.
                    result.success(mapOf("success" to false, "message" to "Invalid URL", "statusCode" to -1))
                    return
                }

                // Apply debug flag from Dart once, unless already initialized
                if (!debugLogInitialized) {
                    debugLogEnabled = params.debug
                    debugLogInitialized = true
                    if (debugLogEnabled) logMessage("[Config] Debug logging enabled", "info")
                }

                // The host is used only for logging. A URL that java.net.URL cannot parse gives
                // null, and the request still proceeds so buildRequest can report the error.
                val host = try {
                    URL(params.url).host
                } catch (_: Exception) {
                    null
                }
                logMessage("[Stream] id=${params.id} method=${params.method} url=${params.url} provider=${params.dns}", "debug")
                if (host != null) logMessage("[DoH] Will resolve host=$host using provider=${params.dns}", "debug")

                // The result is not answered here; startStreamJob replies later on the main
                // thread.
                scope.launch { startStreamJob(params, result, host) }
            }

            "makeRequest" -> {
                scope.launch { makeRequestTask(call, result) }
            }

            "warmup" -> {
                scope.launch {
                    val urls = call.argument<List<String>>("urls")
                    if (urls.isNullOrEmpty()) {
                        mainHandler.post { result.success(mapOf("hosts" to 0)) }
                        return@launch
                    }
                    val hosts = urls.mapNotNull { url ->
                        try {
                            URL(url).host
                        } catch (_: Exception) {
                            null
                        }
                    }.distinct()
                    // Only the client for provider google with redirects on is created and cached;
                    // the parsed hosts are counted but not resolved here.
                    getOrCreateClient("google", true)
                    mainHandler.post { result.success(mapOf("hosts" to hosts.size)) }
                }
            }

            // Logging can be re-initialized from Dart (runtime toggle without restart)
            "initDebugLog" -> {
                // A non-map argument leaves the flag unchanged but is still answered with null,
                // while a map lacking a Boolean enableDebugLog turns logging off.
                val args = call.arguments as? Map<*, *>
                if (args != null) {
                    val debug = args["enableDebugLog"] as? Boolean ?: false
                    debugLogEnabled = debug
                    debugLogInitialized = true
                    if (debugLogEnabled) logMessage("[Config] Debug logging enabled via initDebugLog", "info")
                }
                result.success(null)
            }

            "cancelRequest" -> {
                val id = call.argument<String>("requestId")
                if (id != null) {
                    logMessage("[Request] id=$id cancelled", "debug")
                    // Cancelling makes the blocked execute or body read in the worker throw an
                    // IOException, which that worker's catch block reports.
                    activeCalls[id]?.cancel()
                    activeCalls.remove(id)
                }
                result.success(null)
            }

            "close" -> {
                // Cancels every tracked call but keeps the cached clients and the coroutine scope,
                // so new requests still work afterwards.
                activeCalls.values.forEach { it.cancel() }
                activeCalls.clear()
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    /* ---------------------------------------------------------
     * Streaming request (Dart consumes most metadata; we deliver bytes).
     * --------------------------------------------------------- */
    private suspend fun startStreamJob(params: RequestParams, result: Result, host: String?) {
        // Duration runs from here until execute returns with headers, e.g. 2_500_000_000 ns
        // elapsed gives durationMs 2500.
        val start = System.nanoTime()
        val client = getOrCreateClient(params.dns, params.followRedirects)
        // Request.Builder and toMediaType reject a bad URL or Content-Type with
        // IllegalArgumentException, which is answered as a failure with statusCode -1.
        val request = try {
            buildRequest(params.method, params.url, params.headers, params.body)
        } catch (e: IllegalArgumentException) {
            logMessage("[Request] id=${params.id} invalid request: ${e.message}", "error")
            mainHandler.post {
                result.success(mapOf("success" to false, "message" to (e.message ?: "Invalid request"), "statusCode" to -1))
            }
            return
        }

        // Per-request overrides via newBuilder()
        val callClient = client.newBuilder()
            .connectTimeout(params.connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(params.receiveTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(params.sendTimeoutMs, TimeUnit.MILLISECONDS)
            .build()

        // callClient comes from newBuilder, so it shares the cached client's connection pool and
        // dispatcher while using this request's timeouts in place of the 300-second defaults.
        val call = callClient.newCall(request)
        // Registered before execute so that cancelRequest can reach the call while it blocks.
        activeCalls[params.id] = call

        // A MethodChannel result may be answered only once. After the requestId reply, later
        // failures go only to the event sink.
        var replied = false
        try {
            // Blocks this IO thread until response headers arrive. A 3xx comes back as a normal
            // response, whether or not redirects were followed.
            val response = call.execute()
            val durationMs = (System.nanoTime() - start) / 1_000_000

            replied = true
            // Dart gets the request id first, then the metadata map, then the chunks. All are
            // posted to the same main-thread queue, so they arrive in that order.
            mainHandler.post { result.success(mapOf("requestId" to params.id)) }

            logMessage(
                "[Response] id=${params.id} url=${params.url}" +
                        (host?.let { " host=$it" } ?: ""),
                "debug"
            )

            // 3xx is not thrown; Dart decides via isRedirect.
            val ok = response.isSuccessful
            val statusCode = response.code
            // contentLength is -1 when unknown, which is reported as 0; totalBytes and
            // contentLength carry the same value.
            val total = response.body?.contentLength()?.takeIf { it >= 0 } ?: 0L

            mainHandler.post {
                eventSink?.success(
                    mapOf(
                        "requestId" to params.id,
                        "durationMs" to durationMs,
                        "totalBytes" to total,
                        "contentLength" to total,
                        "statusCode" to statusCode,
                        "success" to ok,
                        "headers" to response.headers.toMap()
                    )
                )
            }

            // Stream raw bytes
            response.body?.byteStream()?.use { input ->
                val buffer = ByteArray(8192)
                var len: Int
                while (input.read(buffer).also { len = it } != -1) {
                    // Each chunk is copied because the next read reuses buffer before the posted
                    // lambda runs. Without the copy, Dart could receive overwritten bytes.
                    val chunk = buffer.copyOf(len)
                    mainHandler.post { eventSink?.success(chunk) }
                }
            }

        } catch (e: SocketTimeoutException) {
            logMessage("[Request] id=${params.id} timeout: ${e.message}", "error")
            mainHandler.post {
                eventSink?.error("TIMEOUT", e.message, null)
                // replied is still false only when execute itself timed out, so the method call is
                // answered with the timeout as well as the sink.
                if (!replied) result.success(
                    mapOf("success" to false, "message" to (e.message ?: "Request timeout"), "statusCode" to -1, "errorType" to "timeout")
                )
            }
        } catch (e: IOException) {
            // Cancellation and connection failures land here. SocketTimeoutException is an
            // IOException, so it has to be caught first, above.
            logMessage("[Request] id=${params.id} failed: ${e.message}", "error")
            mainHandler.post {
                eventSink?.error("NETWORK_ERROR", e.message, null)
                if (!replied) result.success(mapOf("success" to false, "message" to (e.message ?: "Network error"), "statusCode" to -1))
            }
        } finally {
            // Runs on success, on failure and on exceptions not caught above, so a finished id
            // does not stay tracked.
            activeCalls.remove(params.id)
        }
    }

    /* ---------------------------------------------------------
     * One-shot request returning a map for Dart.
     * --------------------------------------------------------- */
    private suspend fun makeRequestTask(call: MethodCall, result: Result) {
        val params = RequestParams.fromMap(call.arguments as Map<*, *>)
        if (params == null) {
            mainHandler.post {
                result.success(mapOf("success" to false, "message" to "Invalid URL", "statusCode" to -1))
            }
            return
        }

        val host = try {
            URL(params.url).host
        } catch (_: Exception) {
            null
        }
        try {
            // executeRequest turns timeouts and IO errors into failure maps itself. Only other
            // exceptions, such as an IllegalArgumentException from buildRequest, reach the catch
            // below and become a Dart error.
            val response = executeRequest(this@ElmeBexAdapterPlugin, params)
            @Suppress("UNCHECKED_CAST")
            val map = response as? MutableMap<String, Any?>
            if (map != null) {
                if (host != null) map["host"] = host
            }
            mainHandler.post { result.success(map ?: response) }
        } catch (e: Exception) {
            logMessage("[Request] id=${params.id} exception: ${e.message}", "error")
            mainHandler.post { result.error("NETWORK_ERROR", e.message, null) }
        }
    }

    /* ---------------------------------------------------------
     * Execute one request and convert to a map for Dart.
     * --------------------------------------------------------- */
    private fun executeRequest(plugin: ElmeBexAdapterPlugin, params: RequestParams): Map<String, Any?> {
        val host = try {
            URL(params.url).host
        } catch (_: Exception) {
            null
        }
        if (host != null) plugin.logMessage("[DoH] Will resolve host=$host using provider=${params.dns}", "debug")

        val client = plugin.getOrCreateClient(params.dns, params.followRedirects)
        val request = buildRequest(params.method, params.url, params.headers, params.body)

        // Per-request timeouts on top of the shared client
        val callClient = client.newBuilder()
            .connectTimeout(params.connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(params.receiveTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(params.sendTimeoutMs, TimeUnit.MILLISECONDS)
            .build()

        val call = callClient.newCall(request)
        // Tracked like streaming calls so that cancelRequest works; the success and IO failure
        // paths below each remove the entry.
        plugin.activeCalls[params.id] = call

        return try {
            val response = call.execute()
            plugin.activeCalls.remove(params.id)

            plugin.logMessage(
                "[Response] id=${params.id} statusCode=${response.code} url=${params.url}",
                "debug"
            )
            // The whole response body is read into memory by toResponseMap.
            toResponseMap(response)
        } catch (e: SocketTimeoutException) {
            plugin.activeCalls.remove(params.id)
            plugin.logMessage("[Request] id=${params.id} timeout: ${e.message}", "error")
            // Same failure shape as the streaming path, with errorType timeout added so Dart can
            // tell timeouts from other network errors.
            mapOf("success" to false, "message" to (e.message ?: "Request timeout"), "statusCode" to -1, "errorType" to "timeout")
        } catch (e: IOException) {
            plugin.activeCalls.remove(params.id)
            plugin.logMessage("[Request] id=${params.id} failed: ${e.message}", "error")
            mapOf("success" to false, "message" to (e.message ?: "Network error"), "statusCode" to -1)
        }
    }

    /* ---------------------------------------------------------
     * Build an OkHttp Request.
     *
     * Key points:
     * - Forwards all headers as provided by Dart.
     * - Infers MediaType from headers (null when absent).
     * - For POST/PUT/PATCH a *non-null* body is always sent (empty if absent).
     * - DELETE: if a body is provided we send it, otherwise we use
     *   an **empty body** without Content-Type.
     * --------------------------------------------------------- */
    private fun buildRequest(
        method: String,
        url: String,
        headers: LinkedHashMap<String, String>,
        body: ByteArray?
    ): Request {
        // Request.Builder.url throws IllegalArgumentException for a URL OkHttp cannot parse.
        val b = Request.Builder().url(url)
        // addHeader keeps repeated names rather than replacing them, and Content-Type is also sent
        // as given.
        headers.forEach { (k, v) -> b.addHeader(k, v) }

        // Only these two spellings are checked, e.g. a header named CONTENT-TYPE leaves mediaType
        // null. A malformed value makes toMediaType throw IllegalArgumentException.
        val contentType = headers["content-type"] ?: headers["Content-Type"]
        val mediaType: MediaType? = contentType?.toMediaType()

        // No body unless Dart passed one.
        val reqBody: RequestBody? = body?.let { bytes ->
            bytes.toRequestBody(mediaType, 0, bytes.size)
        }

        // Because of uppercase, post matches the POST branch, but other verbs go to method() with
        // their original spelling, where OkHttp's own body rules apply and violations throw
        // IllegalArgumentException. A body given with GET or HEAD is dropped.
        when (method.uppercase()) {
            "GET" -> b.get()
            "HEAD" -> b.head()

            // Mutating verbs always get a non-null body
            "POST" -> b.post(reqBody ?: "".toRequestBody(null))
            "PUT" -> b.put(reqBody ?: "".toRequestBody(null))
            "PATCH" -> b.patch(reqBody ?: "".toRequestBody(null))

            // DELETE: send body only if present.
            "DELETE" -> {
                // EMPTY_REQUEST is a zero-length body with no media type.
                if (reqBody != null) b.delete(reqBody) else b.delete(EMPTY_REQUEST)
            }

            else -> b.method(method, reqBody)
        }
        return b.build()
    }

    /* ---------------------------------------------------------
     * Map OkHttp Response to Dart.
     *
     * - We explicitly DO NOT turn 3xx into an error.
     *   We add `isRedirect` for convenience but leave statusCode as-is.
     * --------------------------------------------------------- */
    private fun toResponseMap(response: Response): Map<String, Any?> {
        // bytes() reads the whole body into memory and closes it, so the response needs no
        // separate close here.
        val body = response.body?.bytes()
        val code = response.code
        val isRedirect = when (code) {
            // 304 is not listed, so isRedirect is false for it. For example, code 302 gives
            // isRedirect true and success false, since isSuccessful covers only 200 to 299.
            300, 301, 302, 303, 307, 308 -> true
            else -> false
        }

        return mapOf(
            "success" to response.isSuccessful,
            "statusCode" to code,
            "statusMessage" to response.message,
            "headers" to response.headers.toMultimap(),
            "data" to body,
            "isRedirect" to isRedirect
        )
    }

    /* ---------------------------------------------------------
     * Client cache keyed by provider + redirect policy.
     *
     * - Both .followRedirects(...) and .followSslRedirects(...) are set
     *   from the followRedirects flag of the cache key.
     * --------------------------------------------------------- */
    private fun getOrCreateClient(provider: String, followRedirects: Boolean): OkHttpClient {
        // Combines the normalized provider and the redirect policy, e.g. cloudflare with
        // followRedirects false becomes cloudflare-false, so each pair gets its own client.
        val normalized = DoHProviders.normalize(provider)
        val key = "$normalized-$followRedirects"

        // Kotlin's getOrPut on a concurrent map may run this block more than once under a race,
        // and only one result is kept.
        return clients.getOrPut(key) {
            logMessage("[DoH] Created DoH client for provider=$normalized followRedirects=$followRedirects", "debug")

            val builder = OkHttpClient.Builder()

            // Install DoH according to provider
            when (DoHProviders.normalize(normalized)) {
                "cloudflare" -> {
                    // The Cloudflare resolver sends its DoH queries through the client from
                    // DoHProviders.Google.value.
                    val bootstrap = DoHProviders.Google.value
                    // bootstrapDnsHosts supplies fixed addresses for the DoH server, so reaching
                    // it needs no prior DNS lookup.
                    DnsOverHttps.Builder()
                        .client(bootstrap)
                        .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
                        .bootstrapDnsHosts(
                            InetAddress.getByName("162.159.36.1"),
                            InetAddress.getByName("162.159.46.1"),
                            InetAddress.getByName("1.1.1.1"),
                            InetAddress.getByName("1.0.0.1")
                        )
                        .build()
                        .also { builder.dns(it) }
                }
                "google" -> DoHProviders.installDoh(builder, DoHProviders.Google.value)
                // System resolver: keep OkHttp's default DNS
                "system" -> {}
                else -> DoHProviders.installDoh(builder, DoHProviders.Google.value)
            }

            // Global/shared timeouts and policy
            builder
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                // Shared connection pool
                .connectionPool(ConnectionPool(20, 5, TimeUnit.MINUTES))
                // Dispatcher limits for concurrency
                .dispatcher(Dispatcher().apply {
                    // Each cached client gets its own dispatcher and pool. These limits, and the
                    // 20 idle connections kept for 5 minutes, therefore apply per provider and
                    // redirect pair, not across all clients.
                    maxRequests = 64
                    maxRequestsPerHost = 16
                })
                // Redirect policy of this client
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .addInterceptor(AdapterInterceptor())
                // A new listener per call
                .eventListenerFactory(object : EventListener.Factory {
                    // A fresh ConnectionEventListener per call, each logging through this plugin.
                    override fun create(call: Call): EventListener =
                        ConnectionEventListener(this@ElmeBexAdapterPlugin)
                })

            builder.build()
        }
    }

    /**----------
     * UTILITIES
     *-----------
     */
    fun logMessage(message: String, level: String) {
        // Nothing is logged, to Logcat or to Dart, unless the debug flag is on. level reaches only
        // the Dart event, since Logcat always gets debug level.
        if (debugLogEnabled) {
            Log.d("ElmeBexAdapter", message)
            // The Dart log name is the message with its spaces removed, e.g. [Stream] id=7 becomes
            // [Stream]id=7.
            val key = message.replace(" ", "")
            if (debugLogEnabled) {
                try {
                    // Posted because logMessage is called from IO threads, while the sink must be
                    // used on the main thread.
                    mainHandler.post { logInDart(level, key, message) }
                } catch (_: Exception) {
                }
            }
        }
    }

    /* --------------------------------------------------------
    * Emit a diagnostic log into Dart over EventChannel.
    * Always called on MAIN thread via mainHandler.post.
    * -------------------------------------------------------- */
    private fun logInDart(level: String, key: String, message: String) {

        // Log events share the sink with response metadata and byte chunks, and are told apart by
        // their single log key.
        eventSink?.success(
            mapOf("log" to mapOf("severity" to level, "name" to key, "message" to message))
        )
    }


    /* ---------------------------------------------------------
     * FlutterPlugin - Channels
     * --------------------------------------------------------- */
    // Called when the plugin is registered to the Flutter engine
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Both channels use the same binary messenger, and their names must match those the Dart
        // side opens.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_dio_adapter")
        channel.setMethodCallHandler(this)

        streamChannel = EventChannel(flutterPluginBinding.binaryMessenger, "guru_dio_adapter/stream")
        streamChannel.setStreamHandler(this)
    }

    // Called when the plugin is deregistered from the Flutter engine
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Unregister method channel handler
        channel.setMethodCallHandler(null)

        // Unregister event stream handler
        streamChannel.setStreamHandler(null)

        // Clear event sink reference
        eventSink = null

        // Cancel all active OkHttp calls
        activeCalls.values.forEach { call ->
            runCatching { call.cancel() }
        }
        // Calls are cancelled first because cancelling the coroutine scope does not interrupt a
        // thread blocked inside execute.
        activeCalls.clear()

        // Cancel all coroutines
        scope.cancel()

        // Release cached clients on a background thread
        val clientsCopy = clients.values.toList()
        // The map is cleared at once, and the copied clients are shut down on a separate thread so
        // that closing connections stays off the detaching thread.
        clients.clear()

        // Shut down executors, evict pooled connections and close caches
        if (clientsCopy.isNotEmpty()) {
            Thread(Runnable {
                clientsCopy.forEach { client ->
                    runCatching {
                        // runCatching wraps all three steps for one client, so a failure skips
                        // only that client's remaining steps.
                        client.dispatcher.executorService.shutdown()
                        client.connectionPool.evictAll()
                        client.cache?.close()
                    }
                }
            }, "ElmeBexAdapter-Cleanup").start()
        }
    }

    // Called when a listener subscribes to the EventChannel stream
    override fun onListen(arguments: Any?, sink: EventSink?) {
        // The sink is stored before the ready event is posted, so the Connected log reaches this
        // listener.
        eventSink = sink

        // Signal to Dart that native is ready
        mainHandler.post { logInDart("info", "Connected", "Native channel ready") }

    }

    // Called when a listener cancels the EventChannel stream
    override fun onCancel(arguments: Any?) {
        // Later events are dropped from here on, including chunks from requests still running.
        eventSink = null
    }
}
