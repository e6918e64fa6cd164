/*
 * Answers a getAppInstanceId call with the id the plugin has just cached.
 */
package app.pipeline

import app.ralvania.AnalyticsPlugin
import io.flutter.plugin.common.MethodChannel

class TaskSuccessRunnable(
    val kind: Int,
    private val result: MethodChannel.Result,
    private val plugin: AnalyticsPlugin
) : Runnable {
    override fun run() {
        result.success(plugin.appInstanceId)
    }
}
