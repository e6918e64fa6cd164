/*
 * Holds one process-wide set of typed values kept in preferences, each exposed as a property
 * delegated to the inherited preference helper with a stored key and a default lambda. Callers
 * obtain the instance through getInstance, which is built lazily with double-checked locking.
 */
package app.prefs

import android.content.Context

/**
 * App内に保存する値
 */
class AppPrefs(context: Context) : PrefsBase(context) {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to other threads' unlocked
         * first read.
         */
        @Volatile
        private var instance: AppPrefs? = null

        /**
         * The fast path skips locking once created; the repeated null check inside the lock stops
         * two racing threads from both constructing. The application context is kept, never the
         * caller's own context.
         */
        fun getInstance(context: Context): AppPrefs = instance
            ?: synchronized(this) {
                instance ?: AppPrefs(context.applicationContext).also { instance = it }
            }
    }

    var isFirstOpen
            by preference(Boolean::class, "is_first_open") { true }

    var eventCountAll
            by preference(Int::class, "event_count_all") { 0 }

    var eventCountDeleted
            by preference(Int::class, "event_count_deleted") { 0 }

    var eventCountUploaded
            by preference(Int::class, "event_count_uploaded") { 0 }

    /**
     * Keys are the stored names, so changing a string such as this one loses values already saved
     * under it.
     */
    var uploadEventBaseUrl
            by preference(String::class, "update_event_base_url") { "" }

    var totalDurationFgEvent
            by preference(Long::class, "total_duration_fg_event") { 0L }

    var hostAddressJson
            by preference(String::class, "host_address") { "" }

    var uploadIpAddressList
            by preference(String::class, "upload_ip_address") { "" }

    var useCompositeDns
            by preference(Boolean::class, "use_composite_dns") { false }

    var dnsMode
            by preference(Int::class, "dns_mode") { 0 }

    var firebaseId
            by preference(String::class, "firebase_id") { "" }

    var userId
            by preference(String::class, "user_id") { "" }

    var adjustId
            by preference(String::class, "adjust_id") { "" }

    var appsflyerId
            by preference(String::class, "appsflyer_id") { "" }

    var deviceId
            by preference(String::class, "device_id") { "" }

    var adId
            by preference(String::class, "ad_id") { "" }

    var sessionDate
            by preference(String::class, "session_date") { "" }

    var sessionCount
            by preference(Int::class, "session_count") { 0 }

    var guruSdkVersion
            by preference(String::class, "guru_sdk_version") { "" }

    var latestUploadedTs
            by preference(Long::class, "latest_uploaded_ts") { 0L }

    var serialUpload
            by preference(Boolean::class, "serial_upload") { false }

    var constId
            by preference(String::class, "const_uid") { "" }

    var uniqueId
            by preference(String::class, "unique_uid") { "" }

    /**
     * Writes the same key the totalDurationFgEvent property reads. commit() saves synchronously on
     * the calling thread, and !! throws if preferences is null.
     */
    fun setTotalDurationFgEvent(duration: Long) {
        preferences!!.edit().putLong("total_duration_fg_event", duration).commit()
    }
}
