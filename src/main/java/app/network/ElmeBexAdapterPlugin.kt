/*
 * Bridges a Flutter method channel and event channel to OkHttp, running HTTP requests whose host
 * names are resolved through DNS-over-HTTPS or the system resolver. Method calls from Dart either
 * run inline or start handler objects on an IO coroutine scope, and those handlers call back into
 * getDohClient and performRequest. Clients are cached per provider and redirect setting, and
 * in-flight calls are kept by request id so they can be cancelled. Log lines go to Logcat and are
 * posted to the Dart event stream when a listener is attached. onDetachedFromEngine cancels all
 * work and closes every cached client.
 */
package app.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch7.ParameterConverter
import app.factory.FallbackDnsHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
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
import okhttp3.internal.EMPTY_REQUEST

class ElmeBexAdapterPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    lateinit var channel: MethodChannel
    lateinit var streamChannel: EventChannel
    var applicationContext: Context? = null
    @JvmField var eventSink: EventChannel.EventSink? = null
    var debugEnabled = false
    var traceEnabled = false
    var configured = false
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the others; the scope is
     * cancelled only on detach.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Keyed by normalized provider plus redirect flag, for example "cloudflare-true", so each pair
     * reuses one client and its connection pool.
     */
    val dohClients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * Keyed by normalized provider alone; these short-timeout clients only carry the DoH queries
     * themselves.
     */
    val fallbackClients = ConcurrentHashMap<String, OkHttpClient>()
    /**
     * Filled by performRequest under the request id so that "cancelRequest" and "close" can reach
     * a running call.
     */
    val activeCalls = ConcurrentHashMap<String, Call>()
    /**
     * One disk cache shared by all bootstrap clients, since they all use the same directory.
     */
    private var dohCache: Cache? = null

    /**
     * Creates the cache lazily under the instance lock, the same lock detach takes when it drops
     * the reference.
     */
    @Synchronized
    private fun sharedDohCache(ctx: Context): Cache =
        dohCache ?: Cache(File(ctx.cacheDir, "guru_doh_cache"), 1024 * 1024L).also { dohCache = it }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "guru_dio_adapter")
        channel.setMethodCallHandler(this)
        streamChannel = EventChannel(binding.binaryMessenger, "guru_dio_adapter/stream")
        streamChannel.setStreamHandler(this)
    }

    /**
     * Teardown order matters: channels are unhooked first, then running calls and coroutines are
     * stopped, and only then are the clients closed.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        streamChannel.setStreamHandler(null)
        eventSink = null
        applicationContext = null
        synchronized(this) { dohCache = null }
        activeCalls.values.forEach { runCatching { it.cancel() } }.also { activeCalls.clear() }
        scope.cancel()
        // The maps are snapshotted and cleared before closing, so a late getDohClient builds a
        // fresh client instead of returning one that is being shut down.
        val clientsToClose = dohClients.values.toList()
        dohClients.clear()
        val fallbacksToClose = fallbackClients.values.toList()
        fallbackClients.clear()
        if (clientsToClose.isNotEmpty() || fallbacksToClose.isNotEmpty()) {
            // Close the clients on a worker thread and wait for it at most one second
            val cleanupThread = Thread({
                // DoH clients pass closeCache = false because they are built without a cache; the
                // bootstrap clients hold the shared disk cache.
                clientsToClose.forEach { runCatching { closeClient(it, closeCache = false) } }
                fallbacksToClose.forEach { runCatching { closeClient(it, closeCache = true) } }
            }, "ElmeBexAdapter-Cleanup")
            cleanupThread.start()
            val cleanupState = try {
                // join(1000) bounds how long detach blocks; if the thread is still alive, it keeps
                // running detached and only a warning is logged.
                cleanupThread.join(1000)
                if (cleanupThread.isAlive) CleanupState.TIMED_OUT else CleanupState.COMPLETED
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
                CleanupState.INTERRUPTED
            }
            when (cleanupState) {
                CleanupState.COMPLETED -> Unit
                CleanupState.TIMED_OUT -> logMessage("[Cleanup] Timed out after 1000ms; cleanup continues in background", "warning")
                CleanupState.INTERRUPTED -> logMessage("[Cleanup] Interrupted while waiting for cleanup thread", "warning")
            }
        }
    }

    /**
     * Installs the helper's global log callback on the main thread, so its messages go through
     * logMessage and reach the sink just attached.
     */
    override fun onListen(arguments: Any?, sink: EventChannel.EventSink?) {
        eventSink = sink
        mainHandler.post { FallbackDnsHelper.setGlobalLogCallback { msg, level -> logMessage(msg, level) } }
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // "warmup" and "makeRequest" return at once; their handlers run on the IO scope and are
        // left to answer result themselves.
        when (call.method) {
            "warmup" -> { scope.launch { WarmupHandler(call, this@ElmeBexAdapterPlugin, result).run() }; return }
            "close" -> { activeCalls.values.forEach { it.cancel() }.also { activeCalls.clear() }; result.success(null); return }
            "makeRequest" -> { scope.launch { MakeRequestHandler(call, this@ElmeBexAdapterPlugin, result).run() }; return }
            "initDebugLog" -> {
                (call.arguments as? Map<*, *>)?.let { map ->
                    val enableDebug = map["enableDebugLog"] as? Boolean ?: false
                    // Unlike configureLogging, this always overwrites the flags, even after a
                    // request has already configured them.
                    val enableTrace = map["enableTraceLog"] as? Boolean ?: false
                    debugEnabled = enableDebug
                    // Trace requires debug: enableDebugLog false with enableTraceLog true leaves
                    // both flags off.
                    traceEnabled = enableDebug && enableTrace
                    configured = true
                    if (debugEnabled) logMessage("[Config] Debug logging enabled via initDebugLog", "info")
                }
                result.success(null)
                return
            }
            "cancelRequest" -> {
                val requestId = call.argument<String>("requestId")
                // Both cancel and removal are no-ops for an unknown or finished id, and the method
                // still reports success.
                requestId?.let { logMessage("[Request] id=$it cancelled", "debug"); activeCalls[it]?.cancel(); activeCalls.remove(it) }
                result.success(null)
                return
            }
            "startStreamRequest" -> {
                // A null parse result is answered with a failure map (statusCode -1) before any
                // coroutine is started.
                val requestArgs = FlutterRequestArgs.Parser.fromMap(call.arguments as Map<*, *>)
                    ?: run { result.success(mapOf("success" to false, "message" to "Invalid URL", "statusCode" to -1)); return }
                val url = requestArgs.url
                // Request flags take effect only if nothing has configured logging yet; later
                // requests cannot change them.
                configureLogging(requestArgs.enableDebugLog, requestArgs.enableTraceLog)
                // A malformed URL yields a null host, which only skips the DoH log line; the
                // stream handler still receives null.
                val host = runCatching { URL(url).host }.getOrNull()
                logMessage("[Stream] id=${requestArgs.requestId} method=${requestArgs.method} url=${url} provider=${requestArgs.provider}", "debug")
                host?.let { logMessage("[DoH] Will resolve host=$it using provider=${requestArgs.provider}", "debug") }
                scope.launch {
                    StartStreamHandler(this, this@ElmeBexAdapterPlugin, requestArgs, result, host).run()
                }
                return
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Builds a request client whose DNS goes through DoH for any provider other than "system", or
     * plain system DNS otherwise.
     */
    fun getDohClient(provider: String, followRedirects: Boolean): OkHttpClient {
        val normalizedProvider = DohProviderNames.normalizeProvider(provider)
        val key = "$normalizedProvider-$followRedirects"

        // Fast path for a cached client; a concurrent miss may build a second client, which is
        // resolved at the putIfAbsent below.
        dohClients[key]?.let { return it }
        logMessage("[DoH] Created DoH client for provider=$normalizedProvider followRedirects=$followRedirects", "debug")

        val bootstrapClient = if (DohProviderNames.normalizeProvider(normalizedProvider) != "system") {
            // One bootstrap client per provider is shared by both redirect variants; its 5-second
            // timeouts bound only the DoH lookups.
            fallbackClients.getOrPut(normalizedProvider) {
                val appContext = applicationContext
                OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .apply {
                        if (appContext != null) {
                            // The shared 1 MiB cache (1024 * 1024 bytes) in the app cache dir;
                            // it is skipped when no context is attached.
                            cache(sharedDohCache(appContext))
                        }
                    }
                    .build()
            }
        } else {
            null
        }

        val logCallback = LogMessageCallback(this)
        val builder = OkHttpClient.Builder()
        val normalizedProviderForDns = DohProviderNames.normalizeProvider(normalizedProvider)
        if (normalizedProviderForDns != "system") {
            val bootstrap = requireNotNull(bootstrapClient) { "dohClient is required for non-system provider '$normalizedProviderForDns'" }
            // Providers other than "cloudflare" fall through to the Google endpoint.
            val dohDns = when (normalizedProviderForDns) {
                "cloudflare" -> DnsOverHttps.Builder().apply {
                    client(bootstrap)
                    url("https://cloudflare-dns.com/dns-query".toHttpUrl())
                    // Fixed bootstrap addresses let the DoH endpoint be reached without first
                    // resolving its own host name through system DNS.
                    bootstrapDnsHosts(
                        InetAddress.getByName("162.159.36.1"), InetAddress.getByName("162.159.46.1"),
                        InetAddress.getByName("1.1.1.1"), InetAddress.getByName("1.0.0.1")
                    )
                }.build()
                else -> DnsOverHttps.Builder().apply {
                    client(bootstrap)
                    url("https://dns.google/dns-query".toHttpUrl())
                    bootstrapDnsHosts(InetAddress.getByName("8.8.4.4"), InetAddress.getByName("8.8.8.8"))
                }.build()
            }
            // FallbackDns wraps the DoH resolver and receives logCallback so its messages reach
            // logMessage.
            builder.dns(FallbackDns(dohDns, logCallback))
        }
        // The 300-second timeouts are defaults; performRequest overrides all three per request on
        // a derived client.
        builder
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(20, 5, TimeUnit.MINUTES))
            .dispatcher(Dispatcher().apply { maxRequests = 64; maxRequestsPerHost = 16 })
            .followRedirects(followRedirects)
            .followSslRedirects(followRedirects)
            .addInterceptor(DeflateInterceptor())
            .eventListenerFactory(ParameterConverter(this, null))

        val newClient = builder.build()
        // If another thread stored a client first, that one is returned and the client built here
        // is discarded.
        return dohClients.putIfAbsent(key, newClient) ?: newClient
    }

    /**
     * Applies only to the first call after startup; initDebugLog is the only way to change the
     * flags afterwards.
     */
    fun configureLogging(enableDebug: Boolean, enableTrace: Boolean) {
        if (!configured) {
            debugEnabled = enableDebug
            traceEnabled = enableDebug && enableTrace
            configured = true
            if (debugEnabled) logMessage("[Config] Debug logging enabled", "info")
        }
    }

    /**
     * Writes to Logcat and forwards to Dart only when debug logging is on; the level string is
     * passed through unchanged.
     */
    fun logMessage(message: String, level: String) {
        if (!debugEnabled) return
        Log.d("ElmeBexAdapter", message)
        // The tag is the text before the first space, for example "[Stream]" for a stream log
        // line.
        val prefix = message.substringBefore(" ", "")
        if (debugEnabled) {
            try {
                // Forward the log line to the Dart side on the main thread
                mainHandler.post {
                    // The sink is read when the post runs, so a line queued just before onCancel
                    // is dropped rather than sent.
                    eventSink?.success(mapOf("level" to level, "tag" to prefix, "message" to message))
                }
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        /**
         * Turns Dart-side request parts into an OkHttp Request; the header map keeps its insertion
         * order when copied.
         */
        fun buildRequest(method: String, url: String, headers: LinkedHashMap<String, String>, body: ByteArray?): Request {
            val requestBuilder = Request.Builder().url(url)
            // Headers starting with "x-guru-internal-" in any letter case never go on the wire,
            // and they are not used for the media type.
            val filteredHeaders = headers.filterKeys { !it.lowercase(Locale.ROOT).startsWith("x-guru-internal-") }
            for ((key, value) in filteredHeaders) requestBuilder.addHeader(key, value)
            // Only these two exact spellings are checked, so a key such as "CONTENT-TYPE" is still
            // sent but leaves the body without a media type.
            val mediaType = (filteredHeaders["content-type"] ?: filteredHeaders["Content-Type"])?.toMediaTypeOrNull()
            val requestBody = body?.toRequestBody(mediaType)
            when (method.uppercase(Locale.ROOT)) {
                "GET" -> requestBuilder.get()
                "HEAD" -> requestBuilder.head()
                "POST" -> requestBuilder.post(requestBody ?: "".toRequestBody(null))
                "PUT" -> requestBuilder.put(requestBody ?: "".toRequestBody(null))
                "PATCH" -> requestBuilder.patch(requestBody ?: "".toRequestBody(null))
                "DELETE" -> requestBuilder.delete(requestBody ?: EMPTY_REQUEST)
                else -> requestBuilder.method(method, requestBody)
            }
            return requestBuilder.build()
        }

        @JvmStatic
        fun performRequest(plugin: ElmeBexAdapterPlugin, args: FlutterRequestArgs): Map<String, Any?> {
            val method = args.method
            val url = args.url
            val provider = args.provider
            val requestId = args.requestId

            val host = runCatching { URL(url).host }.getOrNull()
            host?.let { plugin.logMessage("[DoH] Will resolve host=$it using provider=$provider", "debug") }

            val client = plugin.getDohClient(provider, args.followRedirects)
            val request = buildRequest(method, url, args.headers, args.body)
            // newBuilder keeps the cached client's pool, dispatcher and DNS while swapping in
            // per-request timeouts and a listener tagged with the id.
            val effectiveClient = client.newBuilder()
                .connectTimeout(args.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(args.receiveTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(args.sendTimeoutMs, TimeUnit.MILLISECONDS)
                .eventListenerFactory(ParameterConverter(plugin, requestId))
                .build()
            val call = effectiveClient.newCall(request)
            // Registered before execute, so a cancelRequest arriving during the call makes execute
            // throw an IOException that is mapped below.
            plugin.activeCalls[requestId] = call

            return try {
                val response = call.execute()
                plugin.activeCalls.remove(requestId)
                val statusCode = response.code
                plugin.logMessage("[Response] id=$requestId statusCode=$statusCode url=$url", "debug")
                responseToMap(response)
            } catch (e: SocketTimeoutException) {
                plugin.activeCalls.remove(requestId)
                plugin.logMessage("[Request] id=$requestId timeout: ${e.message}", "error")
                mapOf(
                    "success" to false,
                    "message" to (e.message ?: "Request timeout"),
                    "statusCode" to -1,
                    "errorType" to "timeout"
                )
            } catch (e: IOException) {
                plugin.activeCalls.remove(requestId)
                plugin.logMessage("[Request] id=$requestId failed: ${e.message}", "error")
                mapOf(
                    "success" to false,
                    "message" to (e.message ?: "Network error"),
                    "statusCode" to -1
                )
            }
        }

        @JvmStatic
        fun closeClient(client: OkHttpClient, closeCache: Boolean) {
            runCatching { client.dispatcher.cancelAll() }
            runCatching { client.connectionPool.evictAll() }
            runCatching { client.dispatcher.executorService.shutdown() }
            if (closeCache) {
                runCatching { client.cache?.close() }
            }
        }

        @JvmStatic
        fun responseToMap(response: Response): Map<String, Any?> {
            val success = response.isSuccessful
            val headers = response.headers.toMultimap()
            val data = response.body?.bytes()
            return mapOf(
                "success" to success,
                "statusCode" to response.code,
                "statusMessage" to response.message,
                "headers" to headers,
                "data" to data,
                "isRedirect" to response.isRedirect
            )
        }
    }
}
