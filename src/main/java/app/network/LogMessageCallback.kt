package app.network

/** Callback that forwards messages to the plugin's logMessage method. */
class LogMessageCallback(
    private val logger: ElmeBexAdapterPlugin,
) : (String, String) -> Unit {
    override fun invoke(
        message: String,
        level: String,
    ) {
        // Matches the FallbackDns warningCallback order: message first, then level.
        logger.logMessage(message, level)
    }
}
