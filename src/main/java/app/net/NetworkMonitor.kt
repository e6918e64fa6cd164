/*
 * Tracks which network transports are usable and publishes them as a list of strings through
 * networkTypes. That subject starts with an empty list and replays the latest list to each new
 * subscriber. onReceive, ConnectivityCallback and DispatchTask each build the list with
 * describeTransports and push it to this same subject. getInstance provides a single instance
 * built on the application context. The connectivity service and the main handler are created
 * lazily on first use.
 */
package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Volatile

class NetworkMonitor(val context: Context) : BroadcastReceiver() {

    val connectivityManager: Lazy<ConnectivityManager> =
        lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    val mainHandler: Lazy<Handler> =
        lazy { Handler(Looper.getMainLooper()) }

    /**
     * Subscribers receive the current list at once and then each new list.
     */
    val networkTypes: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(emptyList())

    val started = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        val cm = connectivityManager.value
        val activeNetwork = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        val types = describeTransports(capabilities)
        networkTypes.onNext(types)
    }
    companion object {
        @Volatile private var instance: NetworkMonitor? = null

        /**
         * The volatile read skips the lock once an instance exists. The second check inside the
         * lock stops two racing threads from both building one.
         */
        fun getInstance(context: Context): NetworkMonitor =
            instance ?: synchronized(this) {
                // The application context is stored, so the singleton never keeps the caller's own
                // context.
                instance ?: NetworkMonitor(context.applicationContext).also { instance = it }
            }

        /**
         * Always returns at least one entry. It returns none when capabilities are null or lack
         * INTERNET. Otherwise it lists one name per recognised transport in the order wifi,
         * ethernet, vpn, mobile, bluetooth; for example, Wi-Fi with a VPN gives [wifi, vpn].
         */
        fun describeTransports(capabilities: NetworkCapabilities?): ArrayList<String> {
            val transports = ArrayList<String>()

            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("none")
                return transports
            }

            // Wi-Fi Aware is also reported as wifi.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            ) transports.add("wifi")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) transports.add("ethernet")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) transports.add("vpn")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) transports.add("mobile")
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) transports.add("bluetooth")

            // INTERNET is already known to be present here, so an internet network with no
            // recognised transport yields [other].
            if (transports.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("other")
            }

            if (transports.isEmpty()) transports.add("none")

            return transports
        }
    }
}
