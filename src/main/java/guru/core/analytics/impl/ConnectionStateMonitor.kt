/*
 * Counts connectivity changes for cellular and Wi-Fi transports and publishes the running count as
 * a stream. bind registers this object as a network callback and raises the count once. Each
 * onAvailable or onLost raises it again, and subscribers get the count through getNetworkChanged.
 * unbind needs a context to unregister.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class ConnectionStateMonitor(private val context: Context) : ConnectivityManager.NetworkCallback() {
    private var networkRequest: NetworkRequest? = null
    private val TAG = "ConnectionStateMonitor"
    /**
     * Starts at 0 and replays its latest value to each new subscriber, so a late listener still
     * sees the current count.
     */
    private val networkChangedSubject = BehaviorSubject.createDefault(0)
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun networkChanged() {
        val currentValue = networkChangedSubject.value ?: 0
        networkChangedSubject.onNext(currentValue + 1)
    }

    fun bind() {
        if (networkRequest == null) {
            networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
        }
        connectivityManager.registerNetworkCallback(networkRequest!!, this)
        networkChanged()
    }

    fun getNetworkChanged(): Flowable<Int> {
        // DROP discards counts that a slow subscriber has not requested.
        return networkChangedSubject.toFlowable(BackpressureStrategy.DROP)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        networkChanged()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networkChanged()
    }

    fun unbind(context: Context?) {
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(
            this
        )
    }
}
