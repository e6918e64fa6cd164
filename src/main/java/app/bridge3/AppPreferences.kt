/*
 * Holds app, session and attribution settings as properties persisted through the inherited
 * preference delegate. Each property binds one storage key and a default supplied as a lambda. A
 * single instance per process is created lazily by getInstance with double-checked locking.
 */
package app.bridge3

import android.content.Context

/**
 *
 * 持久化到sp
 */
class AppPreferences(context: Context) : AnalyticsPreferenceStore(context) {

    /**
     * The key strings are what is stored on disk, so renaming one makes existing saved values
     * unreachable.
     */
    var isFirstOpen by preference(Boolean::class,  "is_first_open",
        defaultValue = { true })

    var eventCountAll by preference(Int::class, "event_count_all", defaultValue = { 0 })
    var eventCountDeleted by preference(Int::class, "event_count_deleted", defaultValue = { 0 })
    var eventCountUploaded by preference(Int::class, "event_count_uploaded", defaultValue = { 0 })
    /**
     * The stored key reads "update" while the property says "upload"; keep the key as is so saved
     * values still load.
     */
    var uploadEventBaseUrl by preference(String::class, "update_event_base_url", defaultValue = { "" })

    var totalDurationFgEvent by preference(Long::class, "total_duration_fg_event", defaultValue = { 0L })

    var hostAddressJson by preference(String::class, "host_address", defaultValue = { "" })
    var uploadIpAddressList by preference(String::class, "upload_ip_address", defaultValue = { "" })

    var useCompositeDns by preference(Boolean::class, "use_composite_dns", defaultValue = { false })

    var dnsMode by preference(Int::class, "dns_mode", defaultValue = { 0 })

    var firebaseId by preference(String::class, "firebase_id", defaultValue = { "" })
    var userId by preference(String::class,  "user_id",
        defaultValue = { "" })
    var adjustId by preference(String::class,  "adjust_id",
        defaultValue = { "" })
    var appsflyerId by preference(String::class,  "appsflyer_id",
        defaultValue = { "" })

    var deviceId by preference(String::class, key = "device_id", defaultValue = { "" })
    var adId by preference(String::class, key = "ad_id", defaultValue = { "" })


    var sessionDate by preference(String::class, "session_date", defaultValue = { "" })
    var sessionCount by preference(Int::class, "session_count", defaultValue = { 0 })

    var guruSdkVersion by preference(String::class, "guru_sdk_version", defaultValue = { "" })


    /**
     * Writes the same key as totalDurationFgEvent, but with commit, which blocks until the write
     * finishes. It throws if preferences is null.
     */
    fun setTotalDurationFgEvent(duration: Long) {
        preferences!!.edit().putLong("total_duration_fg_event", duration).commit()
    }

    companion object InstanceProvider {
        
        /**
         * Volatile lets the unlocked first read see an instance fully built by another thread.
         */
        @Volatile
        private var INSTANCE: AppPreferences? = null
        
        fun getInstance(context: Context): AppPreferences {
            // 如果 INSTANCE 不为空，返回它，否则在锁内再次检查后创建一个新的
            return INSTANCE ?: synchronized(this) {
                // Checks again under the lock so threads that waited on it reuse the instance
                // instead of building a second one.
                INSTANCE ?: run {
                    // 确保只使用 ApplicationContext，避免内存泄漏
                    val instance = AppPreferences(context.applicationContext)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }



}
