/*
 * Keeps process-wide analytics context in one singleton and turns app events into stored records.
 * collectDeviceInfo runs once per process. It gathers app, locale and display facts into a map,
 * publishes that map to GlobalState.extraParams and the analytics bus, then reconciles six
 * identifiers between StorageService and the deviceParams subject. BuildEvent later merges the
 * event's fields, screen params, deviceParams and globalParams into an Event, serialises it and
 * wraps it in an EventRecord that carries the lazily created session id. The subjects are read
 * when each event is built, so whatever was set before BuildEvent runs ends up in the record.
 */
package app.deviceinfo

import app.net.AuditJsonMapper
import app.net.ClockOffset
import bus.AnalyticsEventBus
import bus.AnalyticsEventType
import events.EventRecord
import guru.core.analytics.data.db.model.Event
import guru.core.analytics.data.db.model.ParamValue
import guru.core.analytics.data.model.EventItem
import logging.Logger
import stats.AnalyticsState
import storage.StorageService
import subjects.BehaviorSubject

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.StrictMode
import android.os.SystemClock
import android.util.TypedValue
import android.view.WindowManager

import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal object DeviceInfoStore {
    /**
     * Created on first access and fixed for the life of the process; the screenParams default
     * below already forces it while the object initialises.
     */
    private val sessionIdHolder: Lazy<String> = lazy { UUID.randomUUID().toString() }
    /**
     * Flipped by the first collectDeviceInfo call, which lets every later call return at once.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Assigned only as the last step of collectDeviceInfo, so a non-null value means collection
     * has finished once.
     */
    var settingsStore: StorageService? = null


    /**
     * Starts with a single guru_anm entry; collectDeviceInfo adds app_version by mutating this map
     * in place rather than emitting a new one.
     */
    val globalParams: BehaviorSubject<ConcurrentHashMap<String, String>> = BehaviorSubject.createDefault(ConcurrentHashMap(mutableMapOf<String, String>().apply {
        put("guru_anm", "default")
    }))
    //Текущие параметры экрана мобилы
    val screenParams: BehaviorSubject<Map<String, Any>> = BehaviorSubject.createDefault(
        mapOf(
            "screen_name" to "main",
            "session_id" to getSessionId().hashCode()
        )
    )

    /**
     * Replaced as a whole by saveParam, so each emitted value is a snapshot that is not edited
     * afterwards.
     */
    val deviceParams: BehaviorSubject<Map<String, String>> = BehaviorSubject.createDefault(HashMap())


    /**
     * Builds a copy of the current map plus the new entry and emits it, so an existing key is
     * overwritten.
     */
    fun saveParam(key:String, value:String){
        val newParams = buildMap {
            putAll(getDeviceParams())
            put(key, value)
        }
        deviceParams.onNext(newParams)
    }

    fun getParam(idName:String): String? {
        val params = getDeviceParams()
        return params[idName]
    }

    fun getDeviceParams(): Map<String, String> {
        // Falls back to an empty map when the subject holds no value.
        return deviceParams.value ?: HashMap()
    }


    /**
     * Получает sessionId
     * @return sessionId
     */
    fun getSessionId(): String {
        return sessionIdHolder.value
    }


    /**
     * Получает параметры экрана и сессии
     * @return карта имя -> значение
     */
    fun getScreenParams(): Map<String, Any> {
        // The fallback repeats the construction default: session_id is the Int hashCode of the
        // session UUID string, not the string itself.
        return screenParams.value ?: mapOf(
            "screen_name" to "main",
            "session_id" to getSessionId().hashCode()
        )
    }

    /**
     * Places a value in ParamValue's positional slots: Int and Long go to the second as Long,
     * Float and Double go to the third as Double, and anything else, Boolean included, goes to the
     * first as toString. For example, 3 gives ParamValue(null, 3L) and 2.5f gives ParamValue(null,
     * null, 2.5).
     */
    private fun Any.toParamValue(): ParamValue {
        var result = ParamValue()
        result = when (this) {
            is Int -> ParamValue(null, this.toLong())
            is Long -> ParamValue(null, this)
            is Double -> ParamValue(null, null, this)
            is Float -> ParamValue(null, null, this.toDouble())
            else -> ParamValue(this.toString())
        }
        return result
    }

    fun collectDeviceInfo(ctx:Context) {
        // compareAndSet lets only the first caller continue, including under concurrent calls.
        if (!initialized.compareAndSet(false, true)) return
        // A null versionName and a missing package both end up as an empty string.
        val appVersionName = try {
            ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // Adds the entry to the map in place without calling onNext.
        globalParams.value?.put("app_version", appVersionName)

        val params:MutableMap<String, Any> = HashMap()
        val sdkVersion = GlobalState.sdkVersion

        params["appId"] = ctx.getPackageName()
        params["platform"] = "ANDROID"

        params["country"] = Locale.getDefault().getCountry().uppercase()
        params["version"] = try {
            ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

        // ZONE_OFFSET is the raw zone offset in milliseconds and leaves out daylight saving; UTC+3
        // gives 10800000.
        params["tzOffset"] = Calendar.getInstance().get(Calendar.ZONE_OFFSET)


        // 480x320 stays in place if the window service or its display is unavailable.
        val size = Point(480, 320)
        // The previous VM policy is saved here and restored right after the size is read.
        val oldPolicy = StrictMode.getVmPolicy()
        // StrictMode is relaxed while the real display size is read
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)

        val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getRealSize(size)
        StrictMode.setVmPolicy(oldPolicy)

        val screenWidth = size.x
        val screenHeight = size.y

        // The shorter side is compared with 600dp converted to pixels. For a 1080x2340 screen at
        // density 2.75, 1080 is less than 1650, so the result is mobile.
        val smallestWidth = Math.min(screenWidth, screenHeight)
        val tabletWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            600f,
            ctx.getResources().displayMetrics
        ).toInt()
        val isTablet = smallestWidth >= tabletWidth
        val type = if (isTablet) "tablet" else "mobile"
        params["deviceType"] = type

        params["brand"] = Build.BRAND
        params["model"] = Build.MODEL
        // These come from displayMetrics and can differ from the real size that decides
        // deviceType.
        params["screenH"] = ctx.getResources()?.displayMetrics?.heightPixels ?: 0
        params["screenW"] = ctx.getResources()?.displayMetrics?.widthPixels ?: 0
        params["osVersion"] = Build.VERSION.RELEASE
        params["language"] = Locale.getDefault().getLanguage()

        params["ralvaNiaVersion"] = "v1.1.6"
        params["ralvaNiaBuildId"] = "20250520-175501"

        // A blank sdkVersion is filled from storage and cached in GlobalState; if storage has
        // none, the param is empty and GlobalState stays blank.
        if(GlobalState.sdkVersion.isBlank()) {
            val store = StorageService.getInstance(ctx)
            val guruSdkVersion = store.guruSdkVersion
            guruSdkVersion?.let {
                GlobalState.sdkVersion = it
            }
            params["gurusdkVersion"] = guruSdkVersion ?: ""
        } else {
            params["gurusdkVersion"] = GlobalState.sdkVersion
        }
        // The map is published to the subject before the bus event is sent.
        GlobalState.extraParams.onNext(params)

        AnalyticsEventBus.bus.send(AnalyticsEventType.INIT_DEVICE_INFO, params)
        Logger.forTag("DeviceInfoStore")
            .log("DeviceInfo: $params")

        val storage = StorageService.getInstance(ctx)


        var resultString = ""
        // Each identifier read is wrapped so that a storage failure becomes an empty string
        // instead of stopping collection.
        val firebaseIdl:String = try {
            storage.firebaseId ?: ""
        } catch (e: Throwable) {
            ""
        }

        val uidl:String =  try {
            storage.userId ?: ""
        } catch (e: Throwable) {
            ""
        }

        val adIdl:String = try {
            storage.adId ?: ""
        } catch (e: Throwable) {
            ""
        }

        val adjustIdl:String = try {
            storage.adjustId ?: ""
        } catch (e: Throwable) {
            ""
        }

        val deviceIdl:String = try {
            storage.deviceId ?: ""
        } catch (e: Throwable) {
            ""
        }

        val appsflyeridl:String = try {
            storage.appsflyerId ?: ""
        } catch (e: Throwable) {
            ""
        }

        // All six identifiers follow the same rule. If storage holds a non-empty id that differs
        // from the deviceParams value, the deviceParams value wins and overwrites storage;
        // otherwise the stored id is copied into deviceParams. If the stored id is empty, it is
        // restored from deviceParams when a value is present. For example, storage "A" with params
        // "B" leaves storage as "B" and logs A=>B.
        if (firebaseIdl.length > 0) {
            val idOld = getParam("firebaseId")
            if (idOld != null && idOld != firebaseIdl) {
                storage.firebaseId = idOld
                resultString += "restoreIds:  [firebaseId]:$firebaseIdl=>$idOld "
            } else {
                saveParam("firebaseId", firebaseIdl)
                resultString += "restoreIds:  [firebaseId]:$firebaseIdl "
            }
        } else {
            val idOld = getParam("firebaseId")
            if (idOld != null) {
                storage.firebaseId = idOld
            }
            // Only firebaseId adds the restoreIds prefix when its stored value is empty; the other
            // empty ids add nothing to the log.
            resultString += "restoreIds: "
        }

        if (uidl.length > 0) {
            val idOld = getParam("uid")
            if (idOld != null && idOld != uidl) {
                storage.userId = idOld
                resultString += " [uid]:$uidl=>$idOld "
            } else {
                saveParam("uid", uidl)
                resultString += " [uid]:$uidl "
            }
        } else {
            val idOld = getParam("uid")
            if (idOld != null) {
                storage.userId = idOld
            }
        }

        if (adjustIdl.length > 0) {
            val idOld = getParam("adjustId")
            if (idOld != null && idOld != adjustIdl) {
                storage.adjustId = idOld
                resultString += " [adjustId]:$adjustIdl=>$idOld "
            } else {
                saveParam("adjustId", adjustIdl)
                resultString += " [adjustId]:$adjustIdl "
            }
        } else {
            val idOld = getParam("adjustId")
            if (idOld != null) {
                storage.adjustId = idOld
            }
        }

        if (deviceIdl.length > 0) {
            val idOld = getParam("deviceId")
            if (idOld != null && idOld != deviceIdl) {
                storage.deviceId = idOld
                resultString += " [deviceId]:$deviceIdl=>$idOld "
            } else {
                saveParam("deviceId", deviceIdl)
                resultString += " [deviceId]:$deviceIdl "
            }
        } else {
            val idOld = getParam("deviceId")
            if (idOld != null) {
                storage.deviceId = idOld
            }
        }

        if (adIdl.length > 0) {
            val idOld = getParam("adId")
            if (idOld != null && idOld != adIdl) {
                storage.adId = idOld
                resultString += " [adId]:$adIdl=>$idOld "
            } else {
                saveParam("adId", adIdl)
                resultString += " [adId]:$adIdl "
            }
        } else {
            val idOld = getParam("adId")
            if (idOld != null) {
                storage.adId = idOld
            }
        }

        if (appsflyeridl.length > 0) {
            val idOld = getParam("appsflyerId")
            if (idOld != null && idOld != appsflyeridl) {
                storage.appsflyerId = idOld
                resultString += " [appsflyerId]:$appsflyeridl=>$idOld "
            } else {
                saveParam("appsflyerId", appsflyeridl)
                resultString += " [appsflyerId]:$appsflyeridl "
            }
        } else {
            val idOld = getParam("appsflyerId")
            if (idOld != null) {
                storage.appsflyerId = idOld
            }
        }
        // Logs one summary line of kept and restored ids, followed by the resulting deviceParams.
        Logger.forTag("EventInfoStore").log("$resultString")
        Logger.forTag("EventInfoStore").log("${getDeviceParams()}")

        // Counters are loaded from storage with null treated as 0; the uploaded and deleted counts
        // come from the "2" properties.
        AnalyticsState.eventCountAll = storage.eventCountAll ?: 0
        AnalyticsState.eventCountUploaded = storage.eventCountUploaded2 ?: 0
        AnalyticsState.eventCountDeleted = storage.eventCountDeleted2 ?: 0

        // Set last so that settingsStore is only visible once reconciliation and the counters are
        // done.
        settingsStore = storage
    }

    /**
     * Params go into an insertion-ordered map, and later puts replace earlier ones: event.params
     * can override item_category, item_name and value, and screen params override everything.
     * durationStartTime is subtracted from the computed timestamp.
     */
    fun BuildEvent(event: EventItem, durationMs: Int, durationStartTime: Long = 0L): EventRecord {
        val params = LinkedHashMap<String, ParamValue>()

        if (!event.itemCategory.isNullOrBlank()) {
            params["item_category"] = ParamValue(event.itemCategory)
        }
        if (!event.itemName.isNullOrBlank()) {
            params["item_name"] = ParamValue(event.itemName)
        }
        if (event.value != null) {
            params["value"] = event.value!!.toParamValue()
        }
        event.params?.forEach { (key, value) ->
            params[key] = value.toParamValue()
        }
        // Applied last, so screen_name and session_id win over event params with the same name.
        getScreenParams().forEach { (key, value) ->
            params[key] = value.toParamValue()
        }

        // The same id becomes the Event's id and the EventRecord's key, which ties the record to
        // its JSON.
        val newId = UUID.randomUUID().toString() // используем только в контексте нового события

        // a positive clock offset shifts the monotonic clock onto wall time
        val offset = ClockOffset.offset
        // With offset 1000, elapsedRealtime 5000 and durationStartTime 200, the timestamp is 5800;
        // with an offset of zero or less, the wall clock is used.
        val timestamp = (if (offset > 0L) SystemClock.elapsedRealtime() + offset else System.currentTimeMillis()) - durationStartTime

        // deviceParams and globalParams are snapshots taken when the event is built, so later
        // changes do not affect this event.
        val dbEvent = Event(
            timestamp,
            event.eventName,
            getDeviceParams(),
            params,
            globalParams.getValue() ?: ConcurrentHashMap<String, String>(),
            newId
        )
        val json = AuditJsonMapper.getInstance().toJson(dbEvent)
        // The timestamp and event name are stored beside the JSON, and the record also carries the
        // session id and durationMs.
        return EventRecord(newId, getSessionId(), json, "", durationMs, 0, timestamp, event.eventName, 10)
    }
}
