/*
 * Holds one HTTP request as described by Flutter, and builds it from the loosely typed argument
 * map of a platform call. Parser.fromMap returns null only when the URL is missing, not a String,
 * or blank. Every other missing or wrongly typed field gets a default, so a non-null result is
 * always complete.
 */
package app.network

/** Request arguments from Flutter. */
data class FlutterRequestArgs(
    @JvmField val requestId: String,
    val method: String,
    val url: String,
    val headers: LinkedHashMap<String, String>,
    val body: ByteArray?,
    val provider: String,
    val followRedirects: Boolean,
    val maxRedirects: Int,
    val connectTimeoutMs: Long,
    val receiveTimeoutMs: Long,
    val sendTimeoutMs: Long,
    val streamReadTimeoutMs: Long,
    val enableDebugLog: Boolean,
    val enableTraceLog: Boolean,
) {
    // Equality considers only the request id and the URL.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FlutterRequestArgs
        if (requestId != other.requestId) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal args always share a hash. For
     * example, two requests with the same requestId and url but different headers compare equal
     * and land in the same bucket.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    object Parser {
        fun fromMap(args: Map<*, *>): FlutterRequestArgs? {
            // The URL is read first, and a missing key or a non-String value such as a number ends
            // parsing with null.
            val url =
                args["url"] as? String
                    ?: return null
            // Rejects the empty string and whitespace-only URLs as well.
            if (url.isBlank()) return null

            // Header entries whose key or value is not a String are dropped, so {"A":"1","B":2}
            // keeps only A, and LinkedHashMap keeps Dart's order. Timeouts accept any Number, so
            // Int or Long both work. maxRedirects accepts only Int, so any other type falls back
            // to 5. The provider string is passed on as given, without normalizing.
            return FlutterRequestArgs(
                requestId = args["requestId"] as? String ?: "",
                method = args["method"] as? String ?: "GET",
                url = url,
                headers =
                    (args["headers"] as? Map<*, *> ?: emptyMap<Any?, Any?>())
                        .entries
                        .mapNotNull { (k, v) ->
                            if (k is String && v is String) k to v else null
                        }.toMap(LinkedHashMap()),
                body = args["body"] as? ByteArray,
                provider = args["dohProvider"] as? String ?: "google",
                followRedirects = args["followRedirects"] as? Boolean ?: true,
                maxRedirects = args["maxRedirects"] as? Int ?: 5,
                connectTimeoutMs = (args["connectTimeoutMs"] as? Number)?.toLong() ?: 15_000L,
                receiveTimeoutMs = (args["receiveTimeoutMs"] as? Number)?.toLong() ?: 30_000L,
                sendTimeoutMs = (args["sendTimeoutMs"] as? Number)?.toLong() ?: 30_000L,
                streamReadTimeoutMs = (args["streamReadTimeoutMs"] as? Number)?.toLong() ?: 60_000L,
                enableDebugLog = args["enableDebugLog"] as? Boolean ?: false,
                enableTraceLog = args["enableTraceLog"] as? Boolean ?: false,
            )
        }
    }
}
