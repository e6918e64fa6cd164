/*
 * Resolves a hostname by trying the resolvers from ResolverChain in order: DNS over HTTPS first,
 * then StaticHostsDns, which hands the lookup to the system resolver because its host list is
 * null. The first answer is logged, stored on the metrics state and sent as a lookup event tagged
 * with its index in the list.
 */
package app.dns

import logging.DebugLog as Logger2
import sdk.MetricsState as AnalyticsState
import tracking.Analytics as AnalyticsEventBus
import tracking.AnalyticsEventType
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class CompositeDns(
    // Accepted but not used; the fallback host list always stays null.
    @Suppress("UNUSED_PARAMETER") marker: Any? = null,
) : Dns {

    @JvmField
    val fallbackHosts: List<String>? = null

    /**
     * Each of these lazies is built once, on first read, under a lock.
     */
    @JvmField
    val dnsOverHttps: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DnsOverHttpsFactory)

    @JvmField
    val fallbackDns: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StateFactory)

    @JvmField
    val staticDns: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFactory(this, 0))

    @JvmField
    val resolvers: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolverChain(this))

    /**
     * Only UnknownHostException moves on to the next resolver; any other exception escapes at
     * once. When every resolver fails, the first failure is rethrown, and a fresh exception is
     * thrown only when the list is empty.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        var firstFailure: UnknownHostException? = null
        (resolvers.value as List<*>).forEachIndexed { depth, resolver ->
            try {
                return ((resolver as Function1<Any?, Any?>)(hostname) as List<InetAddress>).also {
                    Logger2
                        .tag("CompositeDns")
                        .log("lookup: $hostname, depth: $depth, ipList: $it")
                    AnalyticsState.lastLookupResult = it.toString()
                    AnalyticsEventBus.instance.log(
                        AnalyticsEventType.EVENT_LOOKUP,
                        "[Composite($depth)]:" + it.toString()
                    )
                }
            } catch (ex: UnknownHostException) {
                if (firstFailure == null) {
                    firstFailure = ex
                }
            }
        }
        throw firstFailure ?: UnknownHostException("Broken dns lookup of $hostname")
    }
}
