/*
 * Learns whether Cronet could be set up for the facade's transport; the audit snapshot shows it.
 */
package app.analytics

import logging.DebugLog
import sdk.MetricsState

class CronetInitCallback(private val facade: AnalyticsFacade) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        MetricsState.cronetReady = ready
        DebugLog.tag("Cronet").info("cronet ready: $ready (debug ${facade.isDebug()})")
    }
}
