/*
 * The analytics SDK's process-wide state and counters, read by the audit snapshot and session_active.
 */
package sdk

object MetricsState {
    @Volatile var initialized = false
    @Volatile var started = false
    @Volatile var hasLocalEvents = false
    @Volatile var fetched = false
    @Volatile var preparedOrNonEmpty = false
    @Volatile var buildObject = false
    @Volatile var attemptCount = 0
    @Volatile var signalCount = 0
    @Volatile var uploadSuccessCount = 0
    @Volatile var responseOkCount = 0
    @Volatile var eventsDeletedCount = 0
    @Volatile var eventsUploadedCount = 0
    @Volatile var cronetReady = false
    @Volatile var dnsMode = 0
    @Volatile var lastError: String? = null

    /** Persisted counters: all events logged, uploaded and deleted, as restored from preferences. */
    @Volatile var totalCount = 0
    @Volatile var uploadedCount = 0
    @Volatile var deletedCount = 0

    /** This process's own counters, for the upload ratio. */
    @Volatile var totalEvents = 0
    @Volatile var uploadedEvents = 0

    @Volatile var server = ""
    @Volatile var uploadStarted = false
    @Volatile var networkAvailable = false

    /** Set when the app first came to the foreground. */
    @Volatile var foreground = false

    /** The addresses the last DNS lookups of the upload host gave. */
    @Volatile var lastDnsResult: String? = null
    @Volatile var lastLookupResult: String? = null

    fun setAllCount(count: Int) { totalCount = count }
    @JvmName("restoreUploadedCount") fun setUploadedCount(count: Int) { uploadedCount = count }
    @JvmName("restoreDeletedCount") fun setDeletedCount(count: Int) { deletedCount = count }
}
