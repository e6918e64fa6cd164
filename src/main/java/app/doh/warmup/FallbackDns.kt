/*
 * Resolves hostnames through DNS-over-HTTPS first. When that lookup throws UnknownHostException,
 * it reports a warning through the optional callback and retries with the system resolver.
 */
package app.doh.warmup

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.dnsoverhttps.DnsOverHttps

internal class FallbackDns(
    private val primary: DnsOverHttps,
    private val onWarning: ((String, String) -> Unit)?,
) : Dns {
    private val fallback = Dns.SYSTEM

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            primary.lookup(hostname)
        } catch (e: UnknownHostException) {
            val msg = "[FallbackDns] DoH failed for $hostname, falling back to system DNS: ${e.message}"
            // runCatching keeps a callback that throws from stopping the system lookup on the next
            // line.
            runCatching { onWarning?.invoke(msg, "warning") }
            fallback.lookup(hostname)
        }
    }
}
