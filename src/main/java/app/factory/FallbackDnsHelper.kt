package app.factory

/** Holds the log callback (message, level) that the network plugin hands over when Dart listens. */
object FallbackDnsHelper {
    @Volatile
    private var logCallback: ((String, String) -> Unit)? = null

    fun setGlobalLogCallback(callback: (String, String) -> Unit) {
        logCallback = callback
    }
}
