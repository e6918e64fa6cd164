package app.dns

import java.net.InetAddress
import okhttp3.Dns

class StaticHostsDns(@JvmField var hosts: List<String>? = null) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        // Hosts that fail to parse as dotted addresses are skipped; an empty result falls back to the system resolver.
        return (hosts
            ?.mapNotNull {
                runCatching {
                    // Each entry must be dot-separated decimals giving four bytes. Values above
                    // 255 wrap on toByte, while a wrong count or a non-number throws and drops the
                    // entry.
                    InetAddress.getByAddress(it.split(".").map(String::toInt).map(Int::toByte).toByteArray())
                }.getOrNull()
            } ?: return Dns.SYSTEM.lookup(hostname)).takeUnless(List<*>::isEmpty) ?: return Dns.SYSTEM.lookup(hostname)
    }
}
