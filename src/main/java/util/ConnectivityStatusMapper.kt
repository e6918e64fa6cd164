/*
 * Names the connectivity for the log: "online[wifi, ...]" or "offline[...]".
 */
package util

import app.net.NetworkMonitor

class ConnectivityStatusMapper(private val monitor: NetworkMonitor) : (List<String>) -> String {
    override fun invoke(types: List<String>): String =
        if (types.any { it == "wifi" || it == "mobile" || it == "ethernet" }) "online$types" else "offline$types"
}
