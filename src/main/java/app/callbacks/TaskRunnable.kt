/*
 * Runs one of several actions chosen by the kind given at construction. Each branch casts target
 * to the type that kind expects, so a mismatched target makes run throw ClassCastException. Any
 * kind other than 0 to 3 runs the DeferredWork branch.
 */
package app.callbacks

import android.net.ConnectivityManager
import app.connectivity.NetworkWatcher
import app.work.DeferredWork
import com.inmobi.media.d1_2
import com.inmobi.media.k_2
import io.bidmachine.media3.exoplayer.StreamVolumeManager
import io.flutter.plugin.common.MethodChannel

/** Runnable whose action on [target] is selected by [kind]. */
class TaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MethodChannel.Result).error(
                "age_signals_unavailable",
                "Play Age Signals API is unavailable on this device",
                null,
            )
            1 -> d1_2.b(target as k_2)
            2 -> {
                val watcher = target as NetworkWatcher
                val connectivityManager = watcher.connectivityManager
                // Gets the active network from the held ConnectivityManager, then reads that
                // network's capabilities and passes their converted types to the watcher's
                // listener.
                val activeNetwork = (connectivityManager.value as ConnectivityManager).activeNetwork
                watcher.listener.update(NetworkWatcher.capabilityTypes((connectivityManager.value as ConnectivityManager).getNetworkCapabilities(activeNetwork)))
            }
            3 -> StreamVolumeManager.b.a(target as StreamVolumeManager)
            else -> DeferredWork.runDeferred(target as DeferredWork)
        }
    }
}
