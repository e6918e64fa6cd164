/*
 * Builds the DNS-over-HTTPS resolver that CompositeDns creates lazily and tries first. Its OkHttp
 * client caches responses on disk under the JVM temp directory, capped at 10485760 bytes. The
 * fixed bootstrap addresses let the resolver reach its own server without first looking that
 * server's name up.
 */
package app.dns

import java.io.File
import java.net.InetAddress
import kotlin.jvm.internal.Lambda
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

object DnsOverHttpsFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val cache = Cache(
            File(System.getProperty("java.io.tmpdir"), "dnscache"),
            10485760
        )

        val bootstrapClient = okhttp3.OkHttpClient.Builder().apply {
            cache(cache)
        }.build()

        return okhttp3.dnsoverhttps.DnsOverHttps.Builder().apply {
            client(bootstrapClient)
            url("https://dns.google/dns-query".toHttpUrl())
            bootstrapDnsHosts(
                InetAddress.getByName("8.8.4.4"),
                InetAddress.getByName("8.8.8.8")
            )
        }.build()
    }
}
