/*
 * The analytics SDK's contract, under the names its implementation (app.analytics.AnalyticsFacade)
 * uses. app.sdk.AnalyticsSdk maps the plugin's calls onto it.
 */
package api

import android.content.Context
import app.events.LogPriority
import model.NetworkCounts
import java.io.File

/**
 * Every member is abstract, and AnalyticsSdk keeps one instance in its api field and forwards each
 * of its calls to exactly one member here; only initialize is changed on the way, because
 * AnalyticsSdk wraps its callback.
 */
abstract class AnalyticsApi {
    /**
     * The callback's first String must name an AnalyticsEventType constant: AnalyticsSdk passes it
     * to valueOf, which throws IllegalArgumentException for any other name. AnalyticsSdk then
     * turns the map into JSON before the plugin sees it.
     */
    abstract fun initialize(
        context: Context,
        batchLimit: Int?,
        uploadPeriod: Long?,
        startDelay: Long?,
        eventExpiredDays: Int?,
        debugFlag: Boolean,
        forceDebug: Boolean,
        callback: ((String, Map<String, String>) -> Unit)?,
        baseUrl: String?,
        appId: String?,
        deviceInfo: String?,
        cronetEnabled: Boolean?,
        ipAddresses: List<String>?,
        dnsMode: Int?,
        serialUpload: Boolean?,
        guruSdkVersion: String
    )

    abstract fun setUid(uid: String)
    abstract fun setAdId(adId: String)
    abstract fun setAdjustId(adjustId: String)
    abstract fun setAppsflyerId(appsflyerId: String)
    abstract fun setDeviceId(deviceId: String)
    abstract fun setFirebaseId(firebaseId: String)
    abstract fun setScreenName(screenName: String)
    abstract fun setUserProperty(key: String, value: String)
    abstract fun removeUserProperty2(key: String)
    /**
     * params may be null in this contract, but AnalyticsSdk.logEvent only ever passes a non-null
     * map; options is the stored priority, for example LogPriority(0) from MonitorState's
     * engagement event.
     */
    abstract fun trackEvent(eventName: String, params: Map<String, Any?>?, options: LogPriority)
    abstract fun setEnableUpload2(enable: Boolean)
    abstract fun setUseSerialUpload2(serial: Boolean)
    abstract fun forceUpload2(): Boolean
    abstract fun getEventCounts(): NetworkCounts
    /**
     * AnalyticsSdk.zipLogs returns this File unchanged, so its callers have to handle null
     * themselves.
     */
    abstract fun getCacheFile(context: Context): File?
    abstract fun getDeviceInfo(context: Context): String
    abstract fun getAppInfo(context: Context): String
    abstract fun getAuditSnapshot(): String
    /**
     * AnalyticsConfig.debugEnabled and CronetInitCallback both read this through AnalyticsSdk.init
     * or the facade.
     */
    abstract fun isDebug(): Boolean
}
