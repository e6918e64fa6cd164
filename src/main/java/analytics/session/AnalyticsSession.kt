/*
 * Gathers device and app details once per process, keeps tracking IDs in step between AppPrefs and
 * an in-memory ID map, and turns EventItem inputs into serialized EventRecord rows. init must run
 * first. It sends the device info through Analytics.eventHandler, reconciles each stored ID,
 * creates the unique and constant uids, restores the MetricsState counters, and only then assigns
 * settings. buildEvent later reads the ID map, the session parameters and the app info cache as
 * they are at call time, so events built before init carry whatever those hold then. The session
 * id is one random UUID for the lifetime of the loaded object.
 */
package analytics.session

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.StrictMode
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager

import app.prefs.AppPrefs

import guru.core.analytics.data.db.model.EventEntity as EventRecord
import sdk.MetricsState
import tracking.Analytics
import tracking.AnalyticsEventType
import util.JsonProvider
import util.TimeProvider
import logging.DebugLog
import io.reactivex.subjects.BehaviorSubject

import guru.core.analytics.data.db.model.Event
import guru.core.analytics.data.db.model.ParamValue
import guru.core.analytics.data.model.EventItem

import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide singleton. All state lives in the fields below and is shared by every caller.
 */
object AnalyticsSession {

    /**
     * Created on first access and then fixed, so getSessionId, the session_id parameter and every
     * EventRecord share one value for the process.
     */
    private val sessionIdLazy = lazy { UUID.randomUUID().toString() }

    /**
     * Lets init's body run only once. A second caller gets false from compareAndSet and returns at
     * once, possibly before the first call has finished.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Seeded with guru_anm set to default. init adds app_version, and buildEvent copies the
     * contents into each event's userValues.
     */
    val appInfoCache: BehaviorSubject<ConcurrentHashMap<String, String>> =
        BehaviorSubject.createDefault(
            ConcurrentHashMap<String, String>().apply { put("guru_anm", "default") }
        )

    /**
     * session_id here is the Int hashCode of the session UUID string, not the string itself, so
     * toParamValue later stores it as an intValue.
     */
    val sessionParamsSubject: BehaviorSubject<Map<String, Any>> =
        BehaviorSubject.createDefault(
            mapOf(*listOf("screen_name" to "main", "session_id" to getSessionId().hashCode()).toTypedArray())
        )
    /**
     * Starts as an empty HashMap. saveId replaces the whole map rather than editing it.
     */
    private val idCache: BehaviorSubject<Map<String, String>> =
        BehaviorSubject.createDefault<Map<String, String>>(HashMap<String, String>())

    /**
     * Returns null when the key was never saved, which the reconciliation in init treats as having
     * nothing to restore.
     */
    fun getStoredId(idName: String): String? {
        return getIdMap()[idName]
    }

    /**
     * Falls back to a fresh empty HashMap when idCache.value yields null, so callers never see null.
     */
    fun getIdMap(): Map<String, String> = idCache.value ?: HashMap()

    internal fun init(ctx: Context) {
        if (initialized.compareAndSet(false, true)) {
            val prefs = AppPrefs.getInstance(ctx)

            // A missing package is reported as an empty version string rather than an exception.
            val versionName: String = try {
                val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                packageInfo.versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

            (appInfoCache.value ?: ConcurrentHashMap<String, String>()).put("app_version", versionName)
            // Device info map sent once per process. Values are Strings or Ints.
            val info = HashMap<String, Any>().apply {
                put("appId", ctx.packageName)
                put("platform", "ANDROID")
                put("country", Locale.getDefault().country.uppercase())

                val appVersion: String = try {
                    val packageInfo =
                        ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                    packageInfo.versionName.orEmpty()
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                put("version", appVersion)
                // ZONE_OFFSET is the raw offset from UTC in milliseconds and excludes daylight
                // saving. For example, UTC+8 gives 28800000.
                put("tzOffset", Calendar.getInstance().get(Calendar.ZONE_OFFSET))

                // Evaluates to the shorter side of the real display in pixels.
                val smallestWidth = run {
                    // These values remain as the fallback when no WindowManager or display is
                    // available, giving a smallest width of 320.
                    val realSize = Point(480, 320)
                    // StrictMode is relaxed while the display size is read
                    val oldPolicy = StrictMode.getVmPolicy()
                    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
                    (ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                        ?.defaultDisplay?.getRealSize(realSize)
                    // The previous policy is restored straight after the read, so the relaxation
                    // covers only this one call.
                    StrictMode.setVmPolicy(oldPolicy)

                    val w = realSize.x
                    val h = realSize.y
                    if (w > h) {
                        h
                    } else {
                        w
                    }
                }
                // 600dp is converted to pixels for this display. At density 2.0 this gives 1200,
                // so a 1080x2340 screen (shortest side 1080) is reported as mobile, and a
                // 1600x2560 screen as tablet.
                val tabletWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 600f, ctx.resources.displayMetrics
                ).toInt()
                put(
                    "deviceType",
                    if (smallestWidth >= tabletWidthPx) "tablet" else "mobile"
                )

                put("brand", Build.BRAND)
                put("model", Build.MODEL)
                put("screenH", ctx.resources?.displayMetrics?.heightPixels ?: 0)
                put("screenW", ctx.resources?.displayMetrics?.widthPixels ?: 0)

                put("osVersion", Build.VERSION.RELEASE)

                put("language", Locale.getDefault().language)

                put("ralvaNiaVersion", "v1.1.9")
                put("ralvaNiaBuildId", "20260525-172602")
                // A cached version wins. Otherwise the prefs value is used and cached when
                // non-null, and an absent value is sent as an empty string.
                if (DeviceInfoStore.gurusdkVersion.isBlank()) {
                    val gurusdkVersion = prefs.guruSdkVersion
                    if (gurusdkVersion != null) {
                        DeviceInfoStore.gurusdkVersion = gurusdkVersion
                    }
                    put("gurusdkVersion", gurusdkVersion.orEmpty())
                } else {
                    put("gurusdkVersion", DeviceInfoStore.gurusdkVersion)
                }

                // A null or false preference both become 0.
                put("serialUpload", if (prefs.serialUpload == true) 1 else 0)
                DeviceInfoStore.deviceInfo.onNext(this)

            }
            // Sent before the IDs are reconciled, so this event carries only device info.
            Analytics.eventHandler
                .send(AnalyticsEventType.INIT_DEVICE_INFO, info)
            DebugLog.forTag("DeviceInfoStore")
                .info("DeviceInfo: $info")

            // Accumulates one entry per non-empty ID and is logged once after all IDs are
            // processed.
            var logStr = "restoreIds: "

            // Each read catches any Throwable and treats it as an empty string, so a failing
            // preference cannot stop init.
            val firebase_id: String = try {
                prefs.firebaseId.orEmpty()
            } catch (e: Throwable) {
                ""
            }
            val uid: String = try {
                prefs.userId.orEmpty()
            } catch (e: Throwable) {
                ""
            }
            val adjustId: String = try {
                prefs.adjustId.orEmpty()
            } catch (e: Throwable) {
                ""
            }

            val device_id: String = try {
                prefs.deviceId.orEmpty()
            } catch (e: Throwable) {
                ""
            }

            val adId: String = try {
                prefs.adId.orEmpty()
            } catch (e: Throwable) {
                ""
            }
            val appsflyer_id: String = try {
                prefs.appsflyerId.orEmpty()
            } catch (e: Throwable) {
                ""
            }

            // Reconciliation rule used for every ID. If prefs has a value and the map holds a
            // different one, the map value is written back to prefs. If they match, or the map has
            // none, the prefs value is saved into the map. If prefs is empty, any map value is
            // copied to prefs. For example, prefs "A" with map "B" leaves both as "B" and logs
            // "A=>B".
            if (firebase_id.isNotEmpty()) {
                val firebaseIdLocal = getStoredId("firebaseId")
                if (firebaseIdLocal != null && firebaseIdLocal != firebase_id) {
                    logStr += " [firebaseId]:$firebase_id=>$firebaseIdLocal "
                    prefs.firebaseId = firebaseIdLocal
                } else {
                    logStr += " [firebaseId]:$firebase_id "
                    saveId("firebaseId", firebase_id)
                }

            } else {

                getStoredId("firebaseId")?.let {
                    prefs.firebaseId = it
                }
            }

            // Same rule as firebaseId, under the map key uid.
            if (uid.isNotEmpty()) {
                val uidLocal = getStoredId("uid")
                if (uidLocal != null && uidLocal != uid) {
                    logStr += " [uid]:$uid=>$uidLocal "
                    prefs.userId = uidLocal
                } else {
                    logStr += " [uid]:$uid "
                    saveId("uid", uid)
                }
            } else {
                getStoredId("uid")?.let {
                    prefs.userId = it
                }
            }
            // Same rule as firebaseId, under the map key adjustId.
            if (adjustId.isNotEmpty()) {
                val adjustIdLocal = getStoredId("adjustId")
                if (adjustIdLocal != null && adjustIdLocal != adjustId) {
                    logStr += " [adjustId]:$adjustId=>$adjustIdLocal "
                    prefs.adjustId = adjustIdLocal
                } else {
                    logStr += " [adjustId]:$adjustId "
                    saveId("adjustId", adjustId)
                }
            } else {
                getStoredId("adjustId")?.let {
                    prefs.adjustId = it
                }
            }

            // Same rule as firebaseId, under the map key deviceId.
            if (device_id.isNotEmpty()) {
                val deviceIdLocal = getStoredId("deviceId")
                if (deviceIdLocal != null && deviceIdLocal != device_id) {
                    logStr += " [deviceId]:$device_id=>$deviceIdLocal "
                    prefs.deviceId = deviceIdLocal
                } else {
                    logStr += " [deviceId]:$device_id "
                    saveId("deviceId", device_id)
                }
            } else {
                getStoredId("deviceId")?.let {
                    prefs.deviceId = it
                }

            }


            // Same rule as firebaseId, under the map key adId.
            if (adId.isNotEmpty()) {
                val adIdLocal = getStoredId("adId")
                if (adIdLocal != null && adIdLocal != adId) {
                    logStr += " [adId]:$adId=>$adIdLocal "
                    prefs.adId = adIdLocal
                } else {
                    logStr += " [adId]:$adId "
                    saveId("adId", adId)
                }
            } else {
                getStoredId("adId")?.let {
                    prefs.adId = it
                }

            }
            // Same rule as firebaseId, under the map key appsflyerId.
            if (appsflyer_id.isNotEmpty()) {
                val appsflyerIdLocal = getStoredId("appsflyerId")
                if (appsflyerIdLocal != null && appsflyerIdLocal != appsflyer_id) {
                    logStr += " [appsflyerId]:$appsflyer_id=>$appsflyerIdLocal "
                    prefs.appsflyerId = appsflyerIdLocal
                } else {
                    logStr += " [appsflyerId]:$appsflyer_id "
                    saveId("appsflyerId", appsflyer_id)
                }
            } else {
                getStoredId("appsflyerId")?.let {
                    prefs.appsflyerId = it
                }
            }
            // Both calls create or restore their ids as a side effect, so after this line the map
            // holds unique_uid and const_uid.
            logStr += " [unique_uid]:${getOrCreateUniqueUid(prefs)} "
            logStr += " [const_uid]:${getOrCreateConstUid(prefs, ctx)} "
            DebugLog.forTag("EventInfoStore").info(logStr)
            DebugLog.forTag("EventInfoStore").info(getIdMap().toString())


            // Counters restored from prefs. Missing values start at 0.
            MetricsState.setAllCount(prefs.eventCountAll ?: 0)
            MetricsState.setUploadedCount(prefs.eventCountUploaded ?: 0)
            MetricsState.setDeletedCount(prefs.eventCountDeleted ?: 0)
            // Assigned only after every step above has run, so a non-null value here means init's
            // body completed.
            settings = prefs
        }

    }

    /**
     * The first call fixes the value, which is a random UUID.
     */
    fun getSessionId(): String = sessionIdLazy.value

    /**
     * The fallback has the same contents as the initial value of sessionParamsSubject.
     */
    fun getSessionParams(): Map<String, Any> {
        return sessionParamsSubject.value ?: mapOf(
            "screen_name" to "main",
            "session_id" to getSessionId().hashCode()
        )
    }

    /**
     * Builds a new map from the current one plus the pair, so an existing key is replaced. The
     * result is then passed to idCache.onNext.
     */
    @Synchronized
    fun saveId(key: String, value: String) {
        val idMap =
            getIdMap() + (key to value)
        idCache.onNext(idMap)
    }

    /**
     * Lookup order: the map entry wins and is copied into prefs if different. Otherwise a
     * non-empty prefs constId is copied into the map, with read errors treated as empty. Otherwise
     * a new id is made and written to both. Synchronized on the object.
     */
    @Synchronized
    fun getOrCreateConstUid(settings: AppPrefs, ctx: Context): String {
        getStoredId("const_uid")?.let {
            if (it.isNotEmpty()) {
                if (settings.constId != it) {
                    settings.constId = it
                }
                DebugLog.forTag("EventInfoStore").debug("getOrCreateConstUid:current=$it")
                return it
            }
        }
        val securedId = runCatching {
            settings.constId ?: ""
        }.getOrDefault("").takeIf { it.isNotEmpty() }
        if (securedId != null) {
            saveId("const_uid", securedId)
            DebugLog.forTag("EventInfoStore").debug("getOrCreateConstUid:stored=$securedId")
            return securedId

        }

        // Uses ANDROID_ID when it is non-null and non-empty. A null or empty value, or any thrown
        // error, falls back to a random UUID.
        val uid: String = try {
            val androidId: String? =
                Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty()) androidId else UUID.randomUUID().toString()
        } catch (uidError: Throwable) {
            DebugLog.forTag("EventInfoStore").error(uidError)
            UUID.randomUUID().toString()
        }


        // Written to prefs and the map, so later calls return it from the first branch.
        settings.constId = uid
        saveId("const_uid", uid)
        DebugLog.forTag("EventInfoStore").debug("getOrCreateConstUid:generated=$uid")
        return uid
    }

    /**
     * Same lookup order as getOrCreateConstUid, but a new id is always a random UUID.
     */
    @Synchronized
    fun getOrCreateUniqueUid(settings: AppPrefs): String {
        getStoredId("unique_uid")?.let {
            if (it.isNotEmpty()) {
                if (settings.uniqueId != it) {
                    settings.uniqueId = it
                }
                DebugLog.forTag("EventInfoStore").debug("getOrCreateUniqueUid:current=$it")
                return it
            }
        }
        val securedId = runCatching {
            settings.uniqueId ?: ""
        }.getOrDefault("").takeIf { it.isNotEmpty() }
        if (securedId != null) {
            saveId("unique_uid", securedId)
            DebugLog.forTag("EventInfoStore").debug("getOrCreateUniqueUid:stored=$securedId")
            return securedId

        }
        val uid: String = UUID.randomUUID().toString()


        settings.uniqueId = uid
        saveId("unique_uid", uid)
        DebugLog.forTag("EventInfoStore").debug("getOrCreateUniqueUid:generated=$uid")
        return uid
    }

    /**
     * Int is widened to Long and Float to Double. Every other type, including Boolean, Short and
     * null, is stored as text, so null becomes "null" and true becomes "true".
     */
    fun toParamValue(value: Any?): ParamValue {
        ParamValue()
        return when (value) {
            is Int -> ParamValue(intValue = value.toLong())
            is Long -> ParamValue(intValue = value)
            is Double -> ParamValue(doubleValue = value)
            is Float -> ParamValue(doubleValue = value.toDouble())
            else -> ParamValue(strValue = value.toString())
        }
    }


    /**
     * Builds one stored row. The guid and timestamp are shared by the JSON body and the row
     * fields.
     */
    internal fun buildEvent(
        event: EventItem,
        priority: Int,
        delayMs: Long = 0L,
    ): EventRecord {
        val paramMap = mutableMapOf<String, ParamValue>()
        // Blank or null category and name are left out rather than stored as empty strings.
        if (!event.itemCategory.isNullOrBlank()) {
            paramMap["item_category"] = ParamValue(strValue = event.itemCategory)
        }
        if (!event.itemName.isNullOrBlank()) {
            paramMap["item_name"] = ParamValue(strValue = event.itemName)
        }
        if (event.value != null) {
            paramMap["value"] = toParamValue(event.value)
        }
        // Event params are merged after the fixed fields, so a param named item_name or value
        // replaces them.
        if (event.params != null) {
            event.params.forEach { (k, v) ->
                paramMap[k] = toParamValue(v)
            }
        }
        // Session params are merged last and override any event param with the same key, for
        // example an event's own screen_name is replaced by main.
        val sessionParams = getSessionParams()
        sessionParams.forEach { (k, v) ->
            paramMap[k] = toParamValue(v)
        }
        val guidValue = UUID.randomUUID().toString()

        val tsNow: Long = TimeProvider.now()
        // Backdates the event. With now 10000 and delayMs 2500, the timestamp is 7500. The default
        // of 0 keeps the current time.
        val timestampValue = tsNow - delayMs
        // A snapshot of the IDs at build time. IDs saved later do not change this event.
        val uidMap = getIdMap()

        val eventData = Event(
            timestamp = timestampValue,
            name = event.eventName,
            uidValues = uidMap,
            params = paramMap,
            userValues = appInfoCache.value ?: ConcurrentHashMap(),
            eventId = guidValue,
        )
        val eventJson = JsonProvider.gson().toJson(eventData)
        // Stored with version set to 10 and an empty ext. The timestamp matches the one inside
        // the JSON.
        return EventRecord(
            id = guidValue,
            session = getSessionId(),
            json = eventJson,
            ext = "",
            priority = priority,
            0,
            at = timestampValue,
            event = event.eventName,
            version = 10,
        )
    }

    /** The device info map (as uploaded with events), as JSON; gathers it first if needed. */
    fun getDeviceInfo(prefs: AppPrefs, ctx: Context): String {
        init(ctx)
        return JsonProvider.gson().toJson(DeviceInfoStore.deviceInfo.value ?: emptyMap<String, Any>())
    }

    /** The app version and user properties every event carries, as JSON. */
    fun getAppInfo(prefs: AppPrefs): String = JsonProvider.gson().toJson(appInfoCache.value)

    /**
     * Holds the AppPrefs passed to init. It is null until init's body finishes.
     */
    var settings: AppPrefs? = null


}
