/*
 * Bridges a Flutter method channel to the analytics SDK and to Firebase Analytics.
 * onAttachedToEngine must run first: it stores the application context and opens the channel, and
 * both are lateinit, so any use before it throws. onMethodCall dispatches on the method name,
 * reads named arguments with defaults for missing ones, calls the SDK object obtained from
 * AnalyticsSdk.init and replies once per call. The app instance id is cached in appInstanceId,
 * which BoundCallback fills after a Firebase query, and replies for that call are posted to
 * mainHandler.
 */
package app.ralvania

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.callbacks2.TaskRunnable
import app.events.LogPriority
import app.sdk.AnalyticsSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnalyticsPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    lateinit var channel: MethodChannel
    lateinit var appContext: Context
    /**
     * Has a single worker thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Posts work to the Android main thread, so replies and channel calls run there, where Flutter
     * expects them.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Empty means the id is not yet known. getAppInstanceId treats any blank value as absent and
     * queries Firebase.
     */
    var appInstanceId: String = ""

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter.guru.guru_analytics_flutter"
        )
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is removed. The channel and context stay set, and a later attach
        // replaces them.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("RalvaNia", "onMethodCall ${call.method}")
        when (call.method) {
            "getStatistic" -> {
                val sdk = AnalyticsSdk.init
                val data = sdk.statistics()
                // Replies with a two-entry map of the SDK's logged and uploaded counts.
                result.success(mapOf("logged" to data.logged, "uploaded" to data.uploaded))
            }

            "setDeviceId" -> {
                // A missing deviceId is sent to the SDK as an empty string rather than rejected.
                // The other single-string setters below follow the same rule.
                val value: String = call.argument<String>("deviceId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setDeviceId(value)
                result.success(true)
            }

            "setUid" -> {
                val value: String = call.argument<String>("userId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setUid(value)
                result.success(true)
            }

            "setUseSerialUpload" -> {
                // Unlike the string setters, a missing flag here defaults to true.
                val value: Boolean = call.argument<Boolean>("setUseSerialUpload") ?: true
                val sdk = AnalyticsSdk.init
                sdk.setUseSerialUpload(value)
                result.success(true)
            }

            "getUniqueUid" -> {
                val sdk = AnalyticsSdk.init
                result.success(sdk.uniqueUid(appContext))
            }

            "zipLogs" -> {
                val sdk = AnalyticsSdk.init
                val file = sdk.zipLogs(appContext)
                // A null file from zipLogs is reported as an empty path, so Dart always receives a
                // string.
                result.success(file?.absolutePath ?: "")
            }

            "setFirebaseId" -> {
                val value: String = call.argument<String>("firebaseId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setFirebaseId(value)
                result.success(true)
            }

            "setAppsflyerId" -> {
                val value: String = call.argument<String>("appsflyerId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setAppsflyerId(value)
                result.success(true)
            }

            "setScreen" -> {
                val value: String = call.argument<String>("screen") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setScreen(value)
                result.success(true)
            }

            "setUserProperty" -> {
                val name: String? = call.argument<String>("name")
                // Null, empty and whitespace-only names are all rejected with PROPERTY_ERROR
                // before the SDK is touched. The return leaves onMethodCall after that single
                // error reply.
                if (name.isNullOrBlank()) {
                    result.error(
                        "PROPERTY_ERROR",
                        "Property Name is NullOrBlank",
                        "Property Name is NullOrBlank"
                    )
                    return
                }

                // Only a missing value is an error here. An empty or blank string passes and is
                // handled below.
                val value: String = call.argument<String>("value") ?: run {
                    result.error(
                        "PROPERTY_ERROR",
                        "Property Value is Null",
                        "Property Value is Null"
                    )
                    return
                }

                val sdk = AnalyticsSdk.init
                // A blank value removes the property
                if (value.isBlank()) sdk.removeProperty(name) else sdk.setProperty(name, value)
                result.success(true)
            }

            "initialize" -> {
                // Absent numeric overrides stay null and are passed on as null. The seconds values
                // are widened to Long when passed, so 60 becomes 60L.
                val batchLimit: Int? = call.argument<Int>("batchLimit")
                val uploadPeriod: Int? = call.argument<Int>("uploadPeriodInSeconds")
                val appendLimit: Int? = call.argument<Int>("delayedInSeconds")
                val eventExpired: Int? = call.argument<Int>("eventExpiredInDays")
                // This one flag drives both isDebugMode and showLogs.
                val enableLogs: Boolean = call.argument<Boolean>("debug") ?: false
                val xAppId: String = call.argument<String>("xAppId") ?: ""
                val xDeviceInfo: String = call.argument<String>("xDeviceInfo") ?: ""
                val baseUrl: String? = call.argument<String>("baseUrl")
                val enabledCronet: Boolean = call.argument<Boolean>("enabledCronet") ?: false
                val uploadIpAddress: List<String> =
                    call.argument<List<String>>("uploadIpAddress") ?: emptyList()
                // The defaults are dnsMode 0, serialUpload false, Cronet off, no upload IP
                // addresses, and an empty app id and device info.
                val dnsMode: Int = call.argument<Int>("dnsMode") ?: 0
                val guruSdkVersion: String = call.argument<String>("guruSdkVersion") ?: ""
                val serialUpload: Boolean = call.argument<Boolean>("serialUpload") ?: false

                Log.w(
                    "RalvaNiaPlugin",
                    "callInitialize: $guruSdkVersion $batchLimit $uploadPeriod $appendLimit $eventExpired $enableLogs $xAppId $xDeviceInfo $baseUrl $enabledCronet $uploadIpAddress $serialUpload"
                )

                val sdk = AnalyticsSdk.init
                sdk.initialize(
                    context = appContext,
                    overrideBatchLimit = batchLimit,
                    overrideUploadIntervalInSeconds = uploadPeriod?.toLong(),
                    socketTimeoutInSeconds = appendLimit?.toLong(),
                    overrideExpireInDays = eventExpired,
                    isDebugMode = enableLogs,
                    showLogs = enableLogs,
                    eventHandlerCallback = EventHandler(this),
                    overrideBaseUrl = baseUrl,
                    xAppId = xAppId,
                    xDeviceInfo = xDeviceInfo,
                    enabledCronet = enabledCronet,
                    uploadIpAddress = uploadIpAddress,
                    dnsMode = dnsMode,
                    serialUpload = serialUpload,
                    guruSdkVersion = guruSdkVersion
                )
                AnalyticsSdk.init
                result.success(true)
            }

            "setEnableUpload" -> {
                // A missing flag leaves uploads enabled.
                val upload =
                    call.argument<Boolean>("enabledUpload") ?: true

                val sdk = AnalyticsSdk.init
                sdk.setEnableUpload(upload)
                result.success(true)
            }

            "setAdjustId" -> {
                val value = call.argument<String>("adjustId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setAdjustId(value)
                result.success(true)
            }

            "getAuditSnapshot" -> {
                val sdk = AnalyticsSdk.init
                result.success(sdk.auditSnapshot())
            }

            "getAppInstanceId" -> {
                // Read once, so the blank check and the reply use the same value.
                val id = appInstanceId

                // Reuse the cached id, otherwise ask Firebase for it
                if (id.isNotBlank())
                    // The cached id is replied through a runnable posted to the main thread
                    // instead of by calling result directly.
                    mainHandler.post(
                        TaskRunnable(
                            2,
                            result,
                            id
                        )
                    )
                else {
                    val analytics = FirebaseAnalytics.getInstance(appContext)
                    // BoundCallback stores the id on success and replies later, so onMethodCall
                    // returns before the result is sent.
                    analytics.appInstanceId.addOnCompleteListener(BoundCallback(this, result))
                }
            }

            "setConsents" -> {
                val adStorage: ConsentStatus = call.toConsentStatus("ad_storage")
                val analyticsStorage: ConsentStatus = call.toConsentStatus("analytics_storage")
                val adPersonalization: ConsentStatus = call.toConsentStatus("ad_personalization")
                val adUserData: ConsentStatus = call.toConsentStatus("ad_user_data")

                // All four consent types are sent in every call, so a key missing from the
                // arguments is sent as DENIED.
                FirebaseAnalytics.getInstance(appContext).setConsent(
                    mapOf(
                        FirebaseAnalytics.ConsentType.AD_STORAGE to adStorage,
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorage,
                        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalization,
                        FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserData
                    )
                )

                Log.d(
                    "RalvaNia",
                    "callSetConsents  $adStorage $analyticsStorage $adPersonalization $adUserData"
                )

                result.success(true)
            }

            "getConstUid" -> {
                val sdk = AnalyticsSdk.init
                result.success(sdk.constUid(appContext))
            }

            "setAdId" -> {
                val value = call.argument<String>("adId") ?: ""
                val sdk = AnalyticsSdk.init
                sdk.setAdId(value)
                result.success(true)
            }

            "logEvent" -> {
                val name: String = call.argument<String>("eventName") ?: run {
                    result.error(
                        "PROPERTY_ERROR",
                        "eventName is Empty",
                        "eventName is Empty"
                    )
                    return
                }
                // Missing parameters become an empty map, so the event is still logged.
                val params = call.argument<Map<String, Any?>>("parameters") ?: emptyMap()

                // Only primitive parameter values are forwarded
                val allowed = HashMap<String, Any?>()
                // For example, {a: 1, b: true, c: null, d: [1]} keeps only a. Booleans, nulls,
                // lists and maps are dropped without any error.
                params.forEach {
                    if (it.value is String || it.value is Long || it.value is Int ||
                        it.value is Double || it.value is Float
                    ) allowed[it.key] = it.value
                }

                // An event sent without a priority is logged with priority 10.
                val priority: Int = call.argument<Int>("priority") ?: 10
                val sdk = AnalyticsSdk.init
                sdk.logEvent(name, allowed, LogPriority(priority))
                result.success(true)
            }

            else -> {
                // Unknown method names get notImplemented, so Dart receives a missing-plugin error
                // instead of waiting forever.
                result.notImplemented()
            }
        }
    }


    companion object {
        /**
         * Extension on MethodCall that reads a Boolean argument. True gives GRANTED, and false or
         * a missing key gives DENIED. For example, {ad_storage: true} grants AD_STORAGE and denies
         * the other three.
         */
        fun MethodCall.toConsentStatus(name: String) =
            if (argument<Boolean>(name) ?: false) ConsentStatus.GRANTED
            else ConsentStatus.DENIED
    }
}
