/*
 * Logs every TCP connection attempt OkHttp starts through the plugin's logMessage, so output
 * appears only while the plugin's debug flag is on.
 */
package elmebex.adapter

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener

/**
 * EventListener that logs TCP connection attempts.
 */
class ConnectionEventListener(
    private val plugin: ElmeBexAdapterPlugin
) : EventListener() {

    companion object {
        private val counter: Int = 0
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // An unresolved address yields null, so the hostname string is logged in place of an IP.
        val ip = inetSocketAddress.address?.hostAddress ?: inetSocketAddress.hostString
        val port = inetSocketAddress.port
        val host = call.request().url.host
        plugin.logMessage("[Connection] Connected to $ip:$port for host=$host", "info")
    }
}
