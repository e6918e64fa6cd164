package app.network

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * Custom Dns that tries DoH first, then falls back to system DNS when the DoH
 * lookup throws [UnknownHostException].
 */
class FallbackDns(
    private val primaryDns: DnsOverHttps,
    private val warningCallback: ((String, String) -> Unit)? = null,
) : Dns {
    private val fallbackDns: Dns = Dns.SYSTEM

    override fun lookup(hostname: String): List<InetAddress> =
        try {
            // Only UnknownHostException triggers the fallback. Any other DoH exception reaches the
            // caller.
            primaryDns.lookup(hostname)
        } catch (e: UnknownHostException) {
            val message = "[FallbackDns] DoH failed for $hostname, falling back to system DNS: ${e.message}"
            // Errors thrown by the callback are ignored.
            try {
                // A failing callback must not prevent the system lookup.
                warningCallback?.invoke(message, "warning")
            } catch (ignored: Throwable) {
            }
            // If system DNS also fails, its UnknownHostException propagates.
            fallbackDns.lookup(hostname)
        }
}
