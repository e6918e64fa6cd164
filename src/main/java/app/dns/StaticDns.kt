/*
 * Answers every host name with the same fixed address list, parsed anew on each lookup, and uses
 * the system resolver only when that list is null or none of its entries parse. Either way, the
 * result is logged to analytics.
 */
package app.dns

import sdk.MetricsState as AnalyticsState
import tracking.Analytics as AnalyticsEventBus
import tracking.AnalyticsEventType
import okhttp3.Dns
import java.net.InetAddress

class StaticDns(private val hosts: List<String>?) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        hosts?.mapNotNull { host ->
            runCatching {
                InetAddress.getByAddress(host.split(".").map { it.toInt().toByte() }.toByteArray())
            }.getOrNull()
        }.also { addresses ->
            if (!addresses.isNullOrEmpty()) {
                AnalyticsEventBus.instance.log(AnalyticsEventType.EVENT_LOOKUP, "[Static]:$addresses")
                AnalyticsState.lastDnsResult = addresses.toString()
                // Returns from lookup itself; the hostname plays no part in this path.
                return addresses
            }
        }

        // No usable static address: fall back to the system resolver.
        return Dns.SYSTEM.lookup(hostname).also {
            AnalyticsState.lastDnsResult = it.toString()
            AnalyticsEventBus.instance.log(AnalyticsEventType.EVENT_LOOKUP, "[Default]:$it")
        }
    }
}
