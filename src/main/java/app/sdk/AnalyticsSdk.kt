/*
 * The analytics SDK object the plugin calls (AnalyticsSdk.init). It hands each call to the one
 * AnalyticsFacade of the process under the facade's member names.
 */
package app.sdk

import analytics.session.AnalyticsSession
import android.content.Context
import api.AnalyticsApi
import app.analytics.AnalyticsFacade
import app.events.LogPriority
import app.prefs.AppPrefs
import tracking.AnalyticsEventType
import util.JsonProvider

/**
 * Outside code cannot construct this class, so the only instance is the one held by init. Each
 * call either goes straight to the api field or, for the uid lookups, goes to AnalyticsSession. In
 * initialize, the SDK callback's type name becomes its AnalyticsEventType code, and its detail map
 * becomes a JSON string built with JsonProvider's Gson.
 */
class AnalyticsSdk private constructor(val api: AnalyticsApi) {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the facade is built once, on the first read of
         * init. The plugin, MonitorState.logDuration and AnalyticsConfig all share that single
         * facade.
         */
        val init: AnalyticsSdk by lazy { AnalyticsSdk(AnalyticsFacade()) }
    }

    /**
     * The callback receives each diagnostic event's code and its details as JSON.
     */
    fun initialize(
        context: Context,
        overrideBatchLimit: Int?,
        overrideUploadIntervalInSeconds: Long?,
        socketTimeoutInSeconds: Long?,
        overrideExpireInDays: Int?,
        isDebugMode: Boolean,
        showLogs: Boolean,
        eventHandlerCallback: (Int, String?) -> Unit,
        overrideBaseUrl: String?,
        xAppId: String,
        xDeviceInfo: String,
        enabledCronet: Boolean,
        uploadIpAddress: List<String>,
        dnsMode: Int,
        serialUpload: Boolean,
        guruSdkVersion: String
    ) = api.initialize(
        context, overrideBatchLimit, overrideUploadIntervalInSeconds, socketTimeoutInSeconds,
        overrideExpireInDays, isDebugMode, showLogs,
        { type, info -> eventHandlerCallback(AnalyticsEventType.valueOf(type).code, JsonProvider.gson().toJson(info)) },
        overrideBaseUrl, xAppId, xDeviceInfo, enabledCronet, uploadIpAddress, dnsMode, serialUpload, guruSdkVersion
    )

    /**
     * Each line from here on is a one-to-one forward under AnalyticsApi's names, with no checks
     * and no state kept in this class.
     */
    fun setUid(value: String) = api.setUid(value)
    fun setDeviceId(value: String) = api.setDeviceId(value)
    fun setAdId(value: String) = api.setAdId(value)
    fun setFirebaseId(value: String) = api.setFirebaseId(value)
    fun setAppsflyerId(value: String) = api.setAppsflyerId(value)
    fun setAdjustId(value: String) = api.setAdjustId(value)
    fun setScreen(value: String) = api.setScreenName(value)
    fun setProperty(name: String, value: String) = api.setUserProperty(name, value)
    fun removeProperty(name: String) = api.removeUserProperty2(name)
    /**
     * The priority passes through untouched; lower values are uploaded first.
     */
    fun logEvent(name: String, params: Map<String, Any?>, priority: LogPriority) = api.trackEvent(name, params, priority)
    fun setEnableUpload(enable: Boolean) = api.setEnableUpload2(enable)
    fun setUseSerialUpload(serial: Boolean) = api.setUseSerialUpload2(serial)
    fun zipLogs(context: Context) = api.getCacheFile(context)
    fun auditSnapshot() = api.getAuditSnapshot()
    fun statistics() = api.getEventCounts()
    fun isDebug() = api.isDebug()
    fun forceUpload() = api.forceUpload2()
    /**
     * These two uid lookups skip the facade. They read or create the ids through AnalyticsSession,
     * using the AppPrefs instance for the given context; constUid also passes the context itself
     * on.
     */
    fun uniqueUid(context: Context) = AnalyticsSession.getOrCreateUniqueUid(AppPrefs.getInstance(context))
    fun constUid(context: Context) = AnalyticsSession.getOrCreateConstUid(AppPrefs.getInstance(context), context)
}
