/*
 * Writes one trace line for each OkHttp call event this listener receives, and every handler
 * funnels into trace, which formats the line and, when both switches are on, logs it and posts a
 * LogEventRunnable to the plugin's main handler. Two fields carry state between events: callStart
 * records the start time that callEnd and callFailed turn into elapsed milliseconds, and
 * connectEnd sets the flag that connectionAcquired reports as new or pooled. Both fields are per
 * instance, so these readings only hold when one listener instance sees the events of one call in
 * OkHttp's order.
 */
package app.network

import app.doh.warmup.LogEventRunnable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp EventListener 实现：记录每个请求的生命周期阶段。
 *
 * 阶段涵盖：DNS → TCP → TLS → HTTP 请求/响应 → 完成/失败
 *
 * 通过 [ElmeBexAdapterPlugin.debugEnabled] 与 [ElmeBexAdapterPlugin.traceEnabled]
 * 双重开关控制输出。
 *
 * traceId 非空时以 "id=..." 前缀写入每条日志。
 */
class TracingEventListener(
    private val plugin: ElmeBexAdapterPlugin,
    private val traceId: String?
) : EventListener() {

    /**
     * Zero means callStart has not run on this instance, and the end handlers then report -1.
     */
    private var callStartNanos: Long = 0
    /**
     * Set by connectEnd and never cleared here, so once true every later connectionAcquired on
     * this instance reports "new".
     */
    private var newConnection: Boolean = false

    override fun callStart(call: Call) {
        callStartNanos = System.nanoTime()
        val req = call.request()
        trace("callStart", "debug", req, "method=${req.method} host=${req.url.host} url=${req.url}")
    }

    override fun dnsStart(call: Call, domainName: String) {
        trace("dnsStart", "debug", call.request(), "domain=$domainName")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        trace("dnsEnd", "debug", call.request(), "domain=$domainName addresses=[${inetAddressList.joinToString(",") { it.hostAddress ?: "?" }}]")
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        trace("connectStart", "debug", call.request(), "target=${describeAddress(inetSocketAddress)} proxy=${proxy.type()}")
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        // The protocol parameter is not used, and this line always logs protocol=unknown.
        trace("connectFailed", "error", call.request(), "target=${describeAddress(inetSocketAddress)} protocol=unknown proxy=${proxy.type()} error=${ioe.message}")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        newConnection = true
        trace("connectEnd", "info", call.request(), "target=${describeAddress(inetSocketAddress)} protocol=${protocol ?: "unknown"} proxy=${proxy.type()}")
    }

    override fun secureConnectStart(call: Call) {
        trace("secureConnectStart", "debug", call.request(), "host=${call.request().url.host}")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // A null handshake logs "unknown" for both the TLS version and the cipher suite.
        trace("secureConnectEnd", "debug", call.request(), "tlsVersion=${handshake?.tlsVersion ?: "unknown"} cipherSuite=${handshake?.cipherSuite ?: "unknown"}")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        val route = connection.route()
        val source = if (newConnection) "new" else "pooled"
        // The identity hash in hex lets the acquired and released lines for the same connection be
        // matched, but it is not guaranteed to be unique.
        val connId = Integer.toHexString(System.identityHashCode(connection))
        trace("connectionAcquired", "info", call.request(), "connectionId=$connId source=$source route=${route.socketAddress.hostString}:${route.socketAddress.port} protocol=${connection.protocol()}")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        val route = connection.route()
        val connId = Integer.toHexString(System.identityHashCode(connection))
        trace("connectionReleased", "debug", call.request(), "connectionId=$connId route=${route.socketAddress.hostString}:${route.socketAddress.port}")
    }

    override fun requestHeadersStart(call: Call) {
        trace("requestHeadersStart", "debug", call.request(), "host=${call.request().url.host}")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        // Headers.size counts name/value pairs, so a repeated header name is counted once for each
        // value.
        val headerCount = request.headers.size
        trace("requestHeadersEnd", "debug", request, "headerCount=$headerCount")
    }

    override fun requestBodyStart(call: Call) {
        trace("requestBodyStart", "debug", call.request(), "host=${call.request().url.host}")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        trace("requestBodyEnd", "debug", call.request(), "byteCount=$byteCount")
    }

    override fun responseHeadersStart(call: Call) {
        trace("responseHeadersStart", "debug", call.request(), "host=${call.request().url.host}")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        val statusCode = response.code
        val headerCount = response.headers.size
        trace("responseHeadersEnd", "debug", call.request(), "statusCode=$statusCode headerCount=$headerCount")
    }

    override fun responseBodyStart(call: Call) {
        trace("responseBodyStart", "debug", call.request(), "host=${call.request().url.host}")
    }

    override fun callEnd(call: Call) {
        // Integer division truncates to whole milliseconds, for example (5_250_900_000 −
        // 5_000_000_000) / 1_000_000 = 250.
        val elapsed = if (callStartNanos != 0L) {
            (System.nanoTime() - callStartNanos) / 1_000_000
        } else -1
        trace("callEnd", "debug", call.request(), "elapsedMs=$elapsed")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        // Uses the same elapsed calculation as callEnd, so a call with no recorded start logs
        // elapsedMs=-1.
        val elapsed = if (callStartNanos != 0L) {
            (System.nanoTime() - callStartNanos) / 1_000_000
        } else -1
        trace("callFailed", "error", call.request(), "elapsedMs=$elapsed error=${ioe.javaClass.simpleName}:${ioe.message}")
    }

    private fun describeAddress(address: InetSocketAddress): String {
        val host = address.hostString
        val port = address.port
        // This is null when the socket address was never resolved, and then only host:port is
        // printed.
        val resolvedIp = address.address?.hostAddress
        return if (resolvedIp != null && resolvedIp != host) {
            "$host:$port resolvedIp=$resolvedIp"
        } else {
            "$host:$port"
        }
    }

    private inline fun trace(phase: String, level: String, req: Request, message: String) {
        // With a null traceId the prefix is empty, so the line starts directly with "phase=".
        val prefix = traceId?.let { "id=$it " } ?: ""
        // The header is built before the switch check, so formatting runs even when nothing is
        // logged.
        val header = "[Trace] ${prefix}phase=$phase host=${req.url.host} $message"
        if (plugin.debugEnabled && plugin.traceEnabled) {
            android.util.Log.d("ElmeBexAdapter", header)
            // The header with all spaces removed is handed to LogEventRunnable as its third argument.
            val tag = header.replace(" ", "")
            if (plugin.debugEnabled) {
                // Any exception thrown while posting is swallowed, so a failure in forwarding the
                // trace cannot reach or fail the HTTP call itself.
                try {
                    // The level string ("debug", "info" or "error") is chosen by each handler.
                    // Logcat above always uses Log.d whatever the level is.
                    plugin.mainHandler.post(LogEventRunnable(plugin, level, tag, header, 0))
                } catch (ignored: Exception) {}
            }
        }
    }
}
