/*
 * A runnable that, when run, sends a code and error text to Dart as onAnalyticsCallback on the
 * plugin's channel.
 */
package app.ralvania

class AnalyticsCallbackRunnable(
    val owner: AnalyticsPlugin,
    val code: Int,
    val errorInfo: String
) : Runnable {

    override fun run() {
        owner.channel.invokeMethod(
            "onAnalyticsCallback",
            mapOf("code" to code, "errorInfo" to errorInfo)
        )
    }
}
