/*
 * Process-wide holder that builds the Retrofit analytics client and caches one sender. getSender
 * creates that sender under the object's lock on first use and returns it afterwards. Because of
 * this, the uri and DNS settings matter only for the first build. ServerTimeInterceptor reads
 * commonHeaders and updates bestOneWayDelay under this same lock.
 */
package app.analytics

import android.content.Context
import android.net.Uri
import app.prefs.AppPrefs
import app.dns.CompositeDns
import app.dns.CustomDns
import app.dns.DnsResolveApi
import app.dns.StaticDns
import app.dns.StaticHostsDns
import app.logging.LoggingInterceptor
import logging.DebugLog
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import util.JsonProvider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object ServiceLocator {

    /**
     * Copied onto every analytics request by ServerTimeInterceptor, in insertion order.
     */
    val commonHeaders = LinkedHashMap<String, String>()

    /**
     * Starts at the maximum, so the first response carrying a Date header always sets the offset.
     */
    var bestOneWayDelay = Long.MAX_VALUE

    var loggingEnabled = false

    var cronetEnabled = false

    /**
     * Chooses the resolver in createAnalyticsApi: 1 uses the shared CompositeDns, 2 uses
     * StaticDns, and anything else uses CustomDns.
     */
    var dnsMode = 0

    @Volatile
    private var analyticsSender: GzipAnalyticsSender? = null

    private var dnsHosts: List<String>? = null

    val dnsLazy = lazy {
        CompositeDns(null)
    }


    private fun createAnalyticsApi(context: Context, baseUrl: String): AnalyticsApi {
        val builder = Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().apply {
                dispatcher(Dispatcher().apply {
                    maxRequests = 128

                    maxRequestsPerHost = 5
                })

                // Read only while the client is built, so later dnsMode or dnsHosts changes leave
                // an existing sender unchanged.
                dns(when (dnsMode) {
                    1 -> dnsLazy.value
                    2 -> StaticDns(dnsHosts)
                    else -> CustomDns(context, dnsHosts)
                })
                connectTimeout(90, TimeUnit.SECONDS)
                writeTimeout(90, TimeUnit.SECONDS)
                readTimeout(90, TimeUnit.SECONDS)

                addInterceptor(ServerTimeInterceptor())
                addInterceptor(defaultLoggingConfig())
                if (loggingEnabled){
                    addInterceptor(LoggingInterceptor())
                }
            }.build())
        builder.addConverterFactory(gsonConverterFactory())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        return builder.build().create(AnalyticsApi::class.java)
    }

    internal fun createDnsApi(context: Context): DnsResolveApi {
        val builder = Retrofit.Builder().baseUrl("https://dns.google.com/")
            .client(OkHttpClient.Builder().apply {
                connectTimeout(90, TimeUnit.SECONDS)
                writeTimeout(90, TimeUnit.SECONDS)
                readTimeout(90, TimeUnit.SECONDS)

                addInterceptor(defaultLoggingConfig())
            }.build())
            .addConverterFactory(gsonConverterFactory())
        return builder.build().create(DnsResolveApi::class.java)
    }


    private fun gsonConverterFactory() =
        GsonConverterFactory.create(JsonProvider.gson())

    private fun defaultLoggingConfig() =
        HttpLoggingInterceptor { DebugLog.tag("AnalyticsRequest").info(it) }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

    private fun createSender(context: Context, uri: Uri?) : GzipAnalyticsSender {
        // An explicit uri wins; otherwise the stored base URL is used, or the built-in default
        // when that is null or empty.
        val baseUrl = uri?.toString() ?: AppPrefs.getInstance(context).uploadEventBaseUrl.run {
            if (this.isNullOrEmpty()) {
                "https://collect.saas.castbox.fm/"
            } else {
                this
            }
        }


        // getSender already holds this lock, and JVM monitors are reentrant, so this does not
        // deadlock.
        val api = synchronized(this) {
            analyticsSender?.analyticsApi ?: createAnalyticsApi(context,baseUrl)
        }
        return GzipAnalyticsSender().apply {
            analyticsApi = api
        }
    }


    /**
     * The first call's context and uri fix the base URL for every later call.
     */
    fun getSender(context: Context, uri: Uri?): AnalyticsSender = synchronized(this) {
        analyticsSender ?: createSender(context,uri).apply {
            analyticsSender = this
        }
    }


    @Synchronized
    fun setDnsHosts(hosts: List<String>?) {
        val composite = dnsLazy.value
        // Pushes hosts into the composite resolver only when they differ from its fallbackHosts.
        // dnsHosts is stored either way for clients built later.
        if (composite.fallbackHosts != hosts) {
            // 刷新 StaticHostsDns
            (composite.staticDns.value as StaticHostsDns).hosts = hosts
        }
        dnsHosts = hosts
    }
}
