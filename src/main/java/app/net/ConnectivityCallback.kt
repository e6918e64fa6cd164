/*
 * Feeds system network callbacks into a NetworkMonitor. Availability and capability changes
 * publish the transport list to networkTypes at once. A loss instead schedules a re-read of the
 * active network 500 ms later on the monitor's main handler.
 */
package app.net

import logging.DebugLog
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class ConnectivityCallback(
    val monitor: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Capabilities are read again for the new network because onAvailable does not receive
        // them.
        val capabilities = monitor.connectivityManager.value.getNetworkCapabilities(network)
        val types = NetworkMonitor.describeTransports(capabilities)
        monitor.networkTypes.onNext(types)
        DebugLog.tag("Connectivity").log("onAvailable:$types")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        val types = NetworkMonitor.describeTransports(capabilities)
        monitor.networkTypes.onNext(types)
        DebugLog.tag("Connectivity").log("onCapabilitiesChanged:$types")
    }

    override fun onLost(network: Network) {
        // DispatchTask kind 0 reads the current active network rather than the lost one and
        // publishes its transports.
        monitor.mainHandler.value.postDelayed(
            DispatchTask(monitor, 0),
            500L
        )
        DebugLog.tag("Connectivity").log("onLost")
    }
}
