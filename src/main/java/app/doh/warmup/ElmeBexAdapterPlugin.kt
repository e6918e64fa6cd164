/*
 * Connects Flutter method and event channels to OkHttp so the Dart side can run HTTP requests
 * whose host names may be resolved over DNS-over-HTTPS. onMethodCall dispatches by method name and
 * launches request, warmup and stream work on an IO coroutine scope. executeRequest takes a cached
 * client for the provider and redirect setting, derives a per-request client with the caller's
 * timeouts, and registers the Call in activeCalls under its request id so cancelRequest and close
 * can cancel it. Logging goes to logcat and, with debug on, is posted to the main looper.
 * Detaching cancels calls and the scope, then shuts clients down on a separate thread.
 */
package app.doh.warmup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.dnsoverhttps.DnsOverHttps

class ElmeBexAdapterPlugin : FlutterPlugin, MethodCallHandler, EventChannel.StreamHandler {
    lateinit var channel: MethodChannel
    lateinit var streamChannel: EventChannel
    /**
     * Set by onListen and cleared by onCancel and on detach, so it is null whenever no Dart
     * listener is attached.
     */
    var eventSink: EventChannel.EventSink? = null
    /**
     * Log events and the onListen callback are posted through this main-looper handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var context: Context? = null
    /**
     * The SupervisorJob keeps one failed launched coroutine from cancelling its siblings; the
     * scope is cancelled on detach.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Keyed by resolved provider plus redirect flag, so each provider has at most two clients, for
     * example "system-true" and "system-false".
     */
    val dohClients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * Keyed by resolved provider alone; these small clients carry the DNS queries themselves and
     * are shared by both redirect variants.
     */
    val providerClients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * One disk cache shared by all resolver clients, since they all use the same directory.
     */
    private var dohCache: Cache? = null
    /**
     * Maps request id to its in-flight Call; an entry is added just before execute and removed on
     * completion, failure, cancelRequest or close.
     */
    val activeCalls = ConcurrentHashMap<String, Call>()
    var debugEnabled = false
    var traceEnabled = false
    /**
     * Once true, configureDebugLog ignores later calls, while initDebugLog still overwrites both
     * flags.
     */
    var configured = false

    @Synchronized
    private fun sharedDohCache(ctx: Context): Cache =
        dohCache ?: Cache(File(ctx.cacheDir, "guru_doh_cache"), 1024 * 1024).also { dohCache = it }

    private fun getClient(provider: String, followRedirects: Boolean): OkHttpClient {
        val resolvedProvider = DnsProviderResolver.resolve(provider)
        val key = "$resolvedProvider-$followRedirects"
        // On a ConcurrentHashMap, getOrPut may build a client under contention that is then
        // discarded, but callers always receive the single stored instance.
        return dohClients.getOrPut(key) {
            log("[DoH] Created DoH client for provider=$resolvedProvider followRedirects=$followRedirects", "debug")


            val builder = OkHttpClient.Builder()
            val fallbackSystemDns = ForwardingFunction(this, 0)

            // The "system" provider needs no resolver client; any other provider reuses one from
            // providerClients.
            val dohClient: OkHttpClient? = if (DnsProviderResolver.resolve(resolvedProvider) == "system") null
            else providerClients.getOrPut(resolvedProvider) {
                val ctx = context
                OkHttpClient.Builder().apply {
                    connectTimeout(5, TimeUnit.SECONDS)
                    readTimeout(5, TimeUnit.SECONDS)
                    writeTimeout(5, TimeUnit.SECONDS)
                    // The 1 MiB disk cache is attached only when a context exists, so a client
                    // built before attach or after detach has no cache.
                    ctx?.let { cache(sharedDohCache(it)) }
                }.build()
            }

            // "system" yields no custom resolver, one named provider gets its own endpoint, and
            // every other value falls through to the else branch; the bootstrap hosts let the
            // resolver reach its endpoint without a DNS lookup of its own.
            val customDns = when (val dnsProvider = DnsProviderResolver.resolve(resolvedProvider)) {
                "system" -> null
                "cloudflare" -> DnsOverHttps.Builder()
                    .client(requireNotNull(dohClient) { "dohClient is required for non-system provider '$dnsProvider'" })
                    .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(
                        InetAddress.getByName("162.159.36.1"),
                        InetAddress.getByName("162.159.46.1"),
                        InetAddress.getByName("1.1.1.1"),
                        InetAddress.getByName("1.0.0.1")
                    )
                    .build()

                else -> DnsOverHttps.Builder()
                    .client(requireNotNull(dohClient) { "dohClient is required for non-system provider '$dnsProvider'" })
                    .url("https://dns.google/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(
                        InetAddress.getByName("8.8.4.4"),
                        InetAddress.getByName("8.8.8.8")
                    )
                    .build()

            }

            // Only non-system providers replace OkHttp's default Dns, wrapping the DoH resolver in
            // FallbackDns with fallbackSystemDns as its second argument.
            if (customDns != null) {
                builder.dns(FallbackDns(customDns, fallbackSystemDns))
            }

            // The 300-second timeouts are only a base; executeRequest overrides them per request
            // with newBuilder, which shares this pool and dispatcher.
            val newClient = builder
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(20, 5, TimeUnit.MINUTES))
                .dispatcher(
                    Dispatcher().apply {
                        // OkHttp applies these dispatcher limits to enqueued calls; the
                        // synchronous execute used by executeRequest does not count against them.
                        maxRequests = 64
                        maxRequestsPerHost = 16
                    }
                )
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .addInterceptor(ResponseInterceptor())
                .eventListenerFactory(RequestEventListenerFactory(this, null))
                .build()

            newClient
        }
    }

    /**
     * The first caller wins, and trace is forced off without debug: debug=false with trace=true
     * leaves traceEnabled false.
     */
    private fun configureDebugLog(debug: Boolean, trace: Boolean) {
        if (configured) return
        debugEnabled = debug
        traceEnabled = debug && trace
        configured = true
        if (debug) {
            log("[Config] Debug logging enabled", "info")
        }
    }

    fun log(message: String, level: String) {
        if (debugEnabled) {
            Log.d("ElmeBexAdapter", message)

            // The tag is the message with spaces removed, for example "[Stream] id=1" becomes
            // "[Stream]id=1".
            val tag = message.replace(" ", "")
            if (debugEnabled) {
                try {
                    // A failure while posting the log event is swallowed, so logging can never
                    // break the caller.
                    mainHandler.post(
                        LogEventRunnable(
                            this,
                            level,
                            tag,
                            message,
                        )
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The application context is kept only for the disk cache directory used when building
        // resolver clients.
        this.context = flutterPluginBinding.applicationContext

        // Khởi tạo MethodChannel
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "guru_dio_adapter")
        channel.setMethodCallHandler(this)

        // Khởi tạo EventChannel
        streamChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "guru_dio_adapter/stream"
        )
        streamChannel.setStreamHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {

        when (call.method) {
            "initDebugLog" -> {
                (call.arguments as? Map<*, *>)?.let {
                    // Missing or non-Boolean values count as false, and trace can only be on when
                    // debug is on.
                    debugEnabled = it["enableDebugLog"] as? Boolean ?: false
                    traceEnabled = debugEnabled && (it["enableTraceLog"] as? Boolean ?: false)
                    configured = true
                    if (debugEnabled) log("[Config] Debug logging enabled via initDebugLog", "info")
                }
                result.success(null)
            }

            "makeRequest" -> {
                // MakeRequestCoroutine receives the Result and replies from the IO scope, not from
                // the main thread.
                scope.launch(block = MakeRequestCoroutine(call, this, result))
            }

            "warmup" -> {
                scope.launch(block = WarmupTask(call, this, result))
            }

            "cancelRequest" -> {
                val cancelRequestId = call.argument<String>("requestId")
                // A missing id is ignored, yet the call still answers success.
                if (cancelRequestId != null) {
                    log("[Request] id=$cancelRequestId cancelled", "debug")
                    // Cancelling makes the pending execute fail with an IOException, which lands
                    // in executeRequest's IOException branch, where removing the id again does
                    // nothing.
                    activeCalls[cancelRequestId]?.cancel()
                    activeCalls.remove(cancelRequestId)
                }
                result.success(null)
            }

            "startStreamRequest" -> {
                val args = call.arguments as Map<*, *>
                // An unparsable request is answered with the same failure map shape, statusCode
                // -1, that executeRequest returns on network errors.
                val r = RequestInfo.Parser.fromMap(args)
                    ?: return result.success(mapOf("success" to false, "message" to "Invalid URL", "statusCode" to -1))
                val url = r.url
                val provider = r.provider
                configureDebugLog(r.enableDebugLog, r.enableTraceLog)

                // The host is used only for logging, so a malformed URL just skips the DoH log
                // line.
                val host = try { URL(url).host } catch (_: Exception) { null }
                log("[Stream] id=${r.requestId} method=${r.method} url=$url provider=${provider}", "debug")
                if (host != null) log("[DoH] Will resolve host=$host using provider=$provider", "debug")

                scope.launch(block = StartStreamCoroutine(this, r, result, host))

            }

            "close" -> {
                // Close cancels every in-flight call but keeps the cached clients for later
                // requests.
                activeCalls.values.forEach { it.cancel() }
                activeCalls.clear()
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Teardown order: unhook the channels, cancel calls, cancel the scope, then shut down the
     * clients.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Gỡ MethodCallHandler và StreamHandler
        channel.setMethodCallHandler(null)
        streamChannel.setStreamHandler(null)
        eventSink = null
        context = null
        synchronized(this) { dohCache = null }

        // Huỷ tất cả request đang chạy
        activeCalls.values.forEach {
            try {
                it.cancel()
            } catch (_: Throwable) {
            }
        }
        activeCalls.clear()

        // Huỷ scope coroutine
        scope.cancel()

        // Snapshots are taken before clearing so the cleanup thread works on its own lists while
        // the maps are already empty.
        val clients = dohClients.values.toList()
        dohClients.clear()
        val resolverClients = providerClients.values.toList()
        providerClients.clear()

        if (clients.isNotEmpty() || resolverClients.isNotEmpty()) {
            // Dọn dẹp client trên luồng riêng, chờ tối đa 1000ms
            val cleanupRunnable = ClientListInvoker(this, clients, resolverClients)
            val thread = Thread(DispatchRunnable(cleanupRunnable), "ElmeBexAdapter-Cleanup").apply { start() }
            try {
                // Detach waits at most 1000 ms; a slow shutdown keeps running on the cleanup
                // thread.
                thread.join(1_000)
                if (thread.isAlive) {
                    log("[Cleanup] Timed out after 1000ms; cleanup continues in background", "warning")
                }
            } catch (_: InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt()
                log("[Cleanup] Interrupted while waiting for cleanup thread", "warning")
            }
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
        // A CallbackRunnable is posted to the main thread each time a listener attaches.
        mainHandler.post(CallbackRunnable(this))
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    companion object {

        /**
         * Blocks the calling thread until the response or an error arrives; errors other than
         * IOException propagate to the caller.
         */
        fun executeRequest(plugin: ElmeBexAdapterPlugin, r: RequestInfo): Map<String, Any?> {
            val url = r.url

            val callMap = plugin.activeCalls
            val provider = r.provider
            val requestId = r.requestId
            val host = try { URL(url).host } catch (_: Exception) { null }
            if (host != null) plugin.log("[DoH] Will resolve host=$host using provider=$provider", "debug")

            val client = plugin.getClient(provider, r.followRedirects)
            val request = RequestFactory.buildRequest(r.method, url, r.headers, r.body)

            // The derived client keeps the shared pool and dispatcher but uses the caller's
            // millisecond timeouts and an event listener tagged with this request id.
            val requestClient = client.newBuilder()
                .connectTimeout(r.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(r.receiveTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(r.sendTimeoutMs, TimeUnit.MILLISECONDS)
                .eventListenerFactory(RequestEventListenerFactory(plugin, requestId))
                .build()

            val call = requestClient.newCall(request)
            // The call is registered before execute so cancelRequest can reach it while it blocks;
            // a reused id replaces the earlier entry.
            callMap[requestId] = call
            return try {
                val response = call.execute()
                callMap.remove(requestId)
                plugin.log("[Response] id=$requestId statusCode=${response.code} url=$url", "debug")
                response.toResponseMap()
            } catch (e: SocketTimeoutException) {
                callMap.remove(requestId)
                plugin.log("[Request] id=$requestId timeout: ${e.message}", "error")
                mapOf(
                    "success" to false,
                    "message" to (e.message ?: "Request timeout"),
                    "statusCode" to -1,
                    "errorType" to "timeout"
                )
            } catch (e: IOException) {
                callMap.remove(requestId)
                plugin.log("[Request] id=$requestId failed: ${e.message}", "error")
                mapOf(
                    "success" to false,
                    "message" to (e.message ?: "Network error"),
                    "statusCode" to -1
                )
            }
        }

        /**
         * success follows OkHttp's isSuccessful, true only for 200 to 299.
         */
        private fun Response.toResponseMap(): Map<String, Any?> {
            val statusCodeVal = this.code
            val isSuccess = this.isSuccessful
            val headers = this.headers.toMultimap()
            // The whole body is read into memory and sent to Dart as a byte array.
            val bytes = this.body?.bytes()
            return mapOf(
                "success" to isSuccess,
                "statusCode" to statusCodeVal,
                "statusMessage" to this.message,
                "headers" to headers,
                "data" to bytes,
                "isRedirect" to when (statusCodeVal) {
                    // Only these six codes set isRedirect; 304, for example, gives false.
                    307, 308, 300, 301, 302, 303 -> true
                    else -> false
                }
            )
        }

        /**
         * Each step sits in its own runCatching so one failure does not skip the rest; the disk
         * cache is closed only when evictCache is true.
         */
        fun shutdownClient(client: OkHttpClient, evictCache: Boolean) {
            runCatching { client.dispatcher.cancelAll() }
            runCatching { client.connectionPool.evictAll() }
            runCatching { (client.dispatcher.executorService as ThreadPoolExecutor).shutdown() }
            if (evictCache) {
                runCatching { client.cache?.close() }
            }
        }

    }

    object RequestFactory {
        fun buildRequest(
            method: String,
            url: String,
            headers: LinkedHashMap<String, String>,
            body: ByteArray?
        ): Request {
            val builder = Request.Builder().url(url)

            // Remove internal marker headers so they are not forwarded to the server
            val forwarded = headers.filterKeys { key ->
                // Chỉ skip các header nội bộ.
                !key.lowercase().startsWith("x-guru-internal-")
            }

            forwarded.forEach { (key, value) ->
                builder.addHeader(key, value)
            }

            // Only the exact spellings "content-type" and "Content-Type" are looked up; any other
            // casing leaves the media type null.
            val mediaType = (forwarded["content-type"] ?: forwarded["Content-Type"])?.toMediaTypeOrNull()
            val requestBody = body?.toRequestBody(mediaType, 0, body.size)

            // POST, PUT and PATCH get an empty body when none is given, because OkHttp requires a
            // body for them; GET and HEAD ignore any body.
            when (method.uppercase()) {
                "GET" -> builder.get()
                "POST" -> builder.post(requestBody ?: "".toRequestBody(null))
                "PUT" -> builder.put(requestBody ?: "".toRequestBody(null))
                "DELETE" -> if (requestBody != null) builder.delete(requestBody) else builder.delete()
                "PATCH" -> builder.patch(requestBody ?: "".toRequestBody(null))
                "HEAD" -> builder.head()
                else -> builder.method(method, requestBody)
            }

            return builder.build()
        }
    }
}
