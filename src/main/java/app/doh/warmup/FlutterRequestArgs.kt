/*
 * Turns a loosely typed map of request settings into one immutable request description. fromMap
 * rejects a missing url, drops non-String headers and fills defaults for every other field.
 * equals, hashCode and toString are written by hand, and toString prints the body's bytes with
 * contentToString rather than the array's identity.
 */
package app.doh.warmup

/**
 * Represents request metadata sent from Flutter to the native handler.
 */
data class FlutterRequestArgs(
    val requestId: String,
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray?,
    val provider: String,
    val followRedirects: Boolean,
    val maxRedirects: Int,
    val connectTimeoutMs: Long,
    val receiveTimeoutMs: Long,
    val sendTimeoutMs: Long,
    val streamReadTimeoutMs: Long,
    val enableDebugLog: Boolean = false,
    val enableTraceLog: Boolean = false,
) {
    /** Equality uses only [requestId] and [url]. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlutterRequestArgs) return false
        return requestId == other.requestId && url == other.url
    }

    /**
     * Uses the same two fields as equals, so two requests with equal requestId and url but
     * different headers or bodies hash and compare equal.
     */
    override fun hashCode(): Int = 31 * requestId.hashCode() + url.hashCode()

    override fun toString(): String = "FlutterRequestArgs(" +
        "requestId=$requestId, method=$method, url=$url, headers=$headers, " +
        "body=${body?.contentToString()}, provider=$provider, followRedirects=$followRedirects, " +
        "maxRedirects=$maxRedirects, connectTimeoutMs=$connectTimeoutMs, " +
        "receiveTimeoutMs=$receiveTimeoutMs, sendTimeoutMs=$sendTimeoutMs, " +
        "streamReadTimeoutMs=$streamReadTimeoutMs, enableDebugLog=$enableDebugLog, " +
        "enableTraceLog=$enableTraceLog)"

    companion object Parser {
        /** Parses a Map into a [FlutterRequestArgs], returning null if the url is missing or blank. */
        fun fromMap(args: Map<*, *>): FlutterRequestArgs? {
            // A url that is missing, not a String or blank rejects the whole map, while every
            // other field falls back to a default.
            val url = args["url"] as? String ?: return null
            if (url.isBlank()) return null

            val headers = mutableMapOf<String, String>()
            (args["headers"] as? Map<*, *>)?.forEach { entry ->
                val k = entry.key
                val v = entry.value
                // An entry whose key or value is not a String is dropped silently, so a header
                // with a numeric value is lost rather than converted.
                if (k is String && v is String) headers[k] = v
            }

            // maxRedirects must be exactly an Int, so a Long value falls back to 5. The timeouts
            // accept any Number, so an Int 5000 becomes 5000L.
            return FlutterRequestArgs(
                requestId = args["requestId"] as? String ?: "",
                method = args["method"] as? String ?: "GET",
                url = url,
                headers = headers,
                body = args["body"] as? ByteArray,
                provider = args["dohProvider"] as? String ?: "google",
                followRedirects = args["followRedirects"] as? Boolean ?: true,
                maxRedirects = args["maxRedirects"] as? Int ?: 5,
                connectTimeoutMs = (args["connectTimeoutMs"] as? Number)?.toLong() ?: 15_000,
                receiveTimeoutMs = (args["receiveTimeoutMs"] as? Number)?.toLong() ?: 30_000,
                sendTimeoutMs = (args["sendTimeoutMs"] as? Number)?.toLong() ?: 30_000,
                streamReadTimeoutMs = (args["streamReadTimeoutMs"] as? Number)?.toLong() ?: 60_000,
                enableDebugLog = args["enableDebugLog"] as? Boolean ?: false,
                enableTraceLog = args["enableTraceLog"] as? Boolean ?: false,
            )
        }
    }
}
