/*
 * The SDK's diagnostic callback for one plugin: each code and its details are posted to the
 * plugin's main handler, which sends them to Dart as onAnalyticsCallback.
 */
package app.ralvania

class EventHandler(private val plugin: AnalyticsPlugin) : (Int, String?) -> Unit {
    override fun invoke(code: Int, errorInfo: String?) {
        plugin.mainHandler.post(AnalyticsCallbackRunnable(plugin, code, errorInfo ?: ""))
    }
}
