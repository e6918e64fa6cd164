/*
 * Whether the analytics SDK runs in debug mode (initialize's debug flag, or the debug app), for the
 * upload logs.
 */
package config

import app.sdk.AnalyticsSdk

object AnalyticsConfig {
    val instance get() = this
    val debugEnabled get() = AnalyticsSdk.init.isDebug()
}
