/*
 * The state getAuditSnapshot reports, as JSON.
 */
package guru.core.analytics.data.model

/**
 * One immutable reading of the SDK's flags and counters; its fifteen fields match MetricsState's
 * first fifteen in name, type and order, so each value maps across directly.
 */
data class GuruAnalyticsAuditSnapshot(
    val initialized: Boolean,
    val started: Boolean,
    val hasLocalEvents: Boolean,
    val fetched: Boolean,
    val preparedOrNonEmpty: Boolean,
    val buildObject: Boolean,
    val attemptCount: Int,
    val signalCount: Int,
    val uploadSuccessCount: Int,
    val responseOkCount: Int,
    val eventsDeletedCount: Int,
    val eventsUploadedCount: Int,
    val cronetReady: Boolean,
    val dnsMode: Int,
    val lastError: String?,
)
