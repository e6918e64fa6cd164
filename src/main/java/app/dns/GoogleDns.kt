/*
 * Resolves host names for OkHttp by asking the resolve endpoint at dns.google.com through
 * DnsResolveApi, with no fallback, cache or analytics. The logging interceptor, the OkHttp client
 * and the Retrofit service are each built lazily on the first lookup and then reused by this
 * instance. lookup blocks the calling thread until the suspend call returns, then turns the dotted
 * answer strings into addresses.
 */
package app.dns

import app.logging.LogLevel
import app.logging.LoggingInterceptor
import util.JsonProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class GoogleDns : Dns {

    private val loggingInterceptor = lazy {
        LoggingInterceptor.Builder().apply {
            level = LogLevel.BASIC
            maxBodyLength = 4
            requestTag = "DnsRequest"
            responseTag = "DnsResponse"
        }.build()
    }
    /**
     * Held as Lazy objects rather than delegates, hence the .value reads when the client and the
     * service are built.
     */
    private val client = lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            addInterceptor(loggingInterceptor.value)
        }.build()
    }

    private val service by lazy {
        Retrofit.Builder().apply {
            baseUrl("https://dns.google.com/")
            client(client.value)
            addConverterFactory(GsonConverterFactory.create(JsonProvider.gson()))
        }.build().create(DnsResolveApi::class.java)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val ipResponse = runBlocking { service.resolve(hostname) }
        // Type 1 answers are A records.
        val addresses = ipResponse.answer?.filter { it.type == 1 }?.mapNotNull { it.data }
        // An absent answer list, no type 1 answers or no parseable strings all end in
        // UnknownHostException; errors from the call itself propagate unchanged.
        return if (addresses.isNullOrEmpty()) {
            null
        } else {
            addresses.mapNotNull { data ->
                runCatching {
                    InetAddress.getByAddress(data.split(".").map { it.toInt().toByte() }.toByteArray())
                }.getOrNull()
            }.ifEmpty { null }
        } ?: throw UnknownHostException("Broken Google dns lookup of $hostname")
    }
}
