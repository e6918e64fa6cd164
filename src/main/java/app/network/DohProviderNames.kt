package app.network

/**
 * Normalizes and validates DNS-over-HTTPS provider names from Dart.
 * Unknown or missing names map to "google".
 */
object DohProviderNames {
    private val VALID_PROVIDERS = setOf("google", "system", "cloudflare")

    fun normalizeProvider(raw: String?): String {
        // Null, blank or unknown input becomes "google". For example, " Cloudflare " gives
        // "cloudflare".
        val normalized = raw?.trim()?.lowercase() ?: ""
        return if (normalized in VALID_PROVIDERS) normalized else "google"
    }
}
