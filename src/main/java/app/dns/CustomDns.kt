/*
 * Resolves host names for OkHttp through a chain of fallbacks: the system resolver, then the
 * DnsResolveApi service, then the static list merged with cached answers. Successful system and
 * service answers go through cacheAddresses into the shared cacheMap, which is saved as JSON in
 * the preferences and reloaded lazily, so lookupByCache can still answer later, even in a new
 * process. Each result that leaves lookup is logged to analytics.
 */
package app.dns

import android.content.Context
import app.analytics.ServiceLocator
import app.prefs.AppPrefs
import sdk.MetricsState as AnalyticsState
import tracking.Analytics as AnalyticsEventBus
import tracking.AnalyticsEventType
import util.JsonProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

internal class CustomDns(
    private val context: Context,
    private val staticAddresses: List<String>?
) : Dns {

    // Host -> last resolved addresses, persisted as JSON in the preferences.
    private val cacheMap by lazy {
        // Read once, on first use; a blank value, JSON that fails to parse or a value that is not
        // a map all leave an empty map, so the cache starts fresh instead of failing.
        AppPrefs.getInstance(context).hostAddressJson
            ?.takeIf { it.isNotBlank() }
            ?.let {
                runCatching {
                    JsonProvider.gson().fromJson<Any?>(
                        it,
                        StringListMapType().type
                    ) as? MutableMap<String, List<String>>
                }.getOrNull()
            } ?: mutableMapOf()
    }

    @Volatile
    private var service: DnsResolveApi? = null

    // System resolver first, then Google DNS, then the static and cached addresses.
    override fun lookup(hostname: String): List<InetAddress> {
        // Only UnknownHostException moves on to the next stage; any other exception, for example
        // from the service call, leaves lookup directly and skips the result logging below.
        return try {
            Dns.SYSTEM.lookup(hostname).also { addresses ->
                cacheAddresses(hostname, addresses.map { it.hostAddress })
            }
        } catch (ignore: UnknownHostException) {
            try {
                lookupByGoogleDns(hostname)
            } catch (ignore: UnknownHostException) {
                try {
                    lookupByCache(hostname)
                } catch (e: UnknownHostException) {
                    AnalyticsEventBus.instance.log(AnalyticsEventType.ERROR_DNS, e.message)
                    // The original message goes only to the log; callers see this new exception.
                    throw UnknownHostException("Broken remote config lookup of $hostname")
                }
            }
        }.also {
            AnalyticsState.lastDnsResult = it.toString()
            AnalyticsEventBus.instance.log(AnalyticsEventType.EVENT_LOOKUP, "[Custom]:$it")
        }
    }

    private fun cacheAddresses(hostname: String, addresses: List<String?>) {
        val map = cacheMap
        val list = addresses.filterNotNull().also {
            // An empty list returns from cacheAddresses itself, so a host's cached entry is never
            // replaced by nothing.
            it.ifEmpty {
                return
            }
        }
        try {
            // Order does not matter: only rewrite the preferences when the set of addresses changed.
            synchronized(map) {
                val old = map[hostname]?.sorted()
                if (list.sorted() != old) {
                    map[hostname] = list
                    AppPrefs.getInstance(context).hostAddressJson = JsonProvider.gson().toJson(map)
                }
            }
        } catch (e: Exception) {
            // A failure while serialising or saving is logged and swallowed, so it never fails the
            // lookup that triggered it.
            AnalyticsEventBus.instance.log(AnalyticsEventType.ERROR_DNS_CACHE, e.message)
        }
    }

    private fun lookupByCache(hostname: String): List<InetAddress> {
        val addresses =
            mutableListOf<String>().also { it.addAll(staticAddresses ?: listOf()) }
        cacheMap[hostname].takeUnless { it.isNullOrEmpty() }?.also(addresses::addAll)
        return if (addresses.isNotEmpty()) {
            addresses.mapNotNull { it.toInetAddress() }.ifEmpty { null }
        } else {
            null
        } ?: throw UnknownHostException("Broken cache dns lookup of $hostname")
    }

    private fun lookupByGoogleDns(hostname: String): List<InetAddress> {
        val svc = synchronized(this) {
            service ?: ServiceLocator.createDnsApi(context).also { service = it }
        }
        val ipResponse = runBlocking { svc.resolve(hostname) }
        // Type 1 answers are A records.
        val addresses = ipResponse.answer?.filter { it.type == 1 }?.mapNotNull { it.data }
        return if (addresses.isNullOrEmpty()) {
            null
        } else {
            // The raw strings are cached before parsing, so entries that toInetAddress later drops
            // are still stored.
            cacheAddresses(hostname, addresses)
            addresses.mapNotNull { it.toInetAddress() }.ifEmpty { null }
        } ?: throw UnknownHostException("Broken Google dns lookup of $hostname")
    }

    private fun String.toInetAddress(): InetAddress? {
        return runCatching {
            // Splits on dots and turns each part into a byte; a part that is not an integer, or a
            // byte count that getByAddress rejects, gives null instead of throwing.
            InetAddress.getByAddress(this.split(".").map { it.toInt().toByte() }.toByteArray())
        }.getOrNull()
    }
}
