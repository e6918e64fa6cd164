/*
 * Decides whether a poll may upload. The result is uploadEnabled && (network || ignoreAvailable):
 * network is true when the active network includes a wifi, mobile or ethernet type, and is stored in
 * MetricsState.networkAvailable for the next call; ignoreAvailable is true while upload has not
 * started and fewer than 60% of counted events are uploaded (the ratio is 0 while no event is
 * counted).
 */
package guru.core.analytics.impl

import guru.core.analytics.impl.EventEngine.UploadLog
import app.net.NetworkMonitor as NetworkUtils
import sdk.MetricsState

class NetworkAvailableCheck(private val engine: EventEngine) :
    Function2<Long, Unit, Boolean> {

    override fun invoke(interval: Long, signal: Unit): Boolean {
        // 判斷網路是否可用
        val network = try {
            val connectivityManager = engine.network.connectivityManager.value
            val activeNetwork = connectivityManager.activeNetwork
            val types = NetworkUtils.describeTransports(connectivityManager.getNetworkCapabilities(activeNetwork))
            types.contains("wifi") ||
                    types.contains("mobile") ||
                    types.contains("ethernet")
        } catch (e: Throwable) {
            UploadLog.logError("networkAvailable error: $e")
            MetricsState.networkAvailable
        }
        MetricsState.networkAvailable = network

        // 計算上傳比例(已上傳 / 所有事件數)
        val uploadRatio = if (MetricsState.totalEvents == 0) 0f else MetricsState.uploadedEvents.toFloat() / MetricsState.totalEvents
        val ignoreAvailable = !MetricsState.uploadStarted && uploadRatio < 0.6

        // 最終判斷：開關打開 && (網路可用 || ignoreAvailable)
        UploadLog.logInfo(
            "enableUpload:${engine.uploadEnabled} && (network:${network} || " +
                    "ignoreAvailable: (${ignoreAvailable})[uploaded(${
                        MetricsState.uploadedCount
                    }) / total(${
                        MetricsState.totalCount
                    }) = ${uploadRatio}" +
                    "])"
        )

        return engine.uploadEnabled && (network || ignoreAvailable)
    }
}
