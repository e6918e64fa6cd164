/*
 * Bridges a Flutter method channel to the native AnalyticsSdk singleton and to Firebase Analytics:
 * each incoming call is matched by method name, its arguments are read with defaults, the work is
 * handed to the SDK or Firebase, and the reply goes back through the Result. onAttachedToEngine
 * must run before any call, because it sets appContext and channel, which the initialize, zipLogs,
 * setConsents and getAppInstanceId handlers read. initialize gives the SDK an EventHandlerCallback
 * built around this plugin, and getAppInstanceId answers either from the cached appInstanceId via
 * mainHandler or later through a ResultCallback.
 */
package app.guru.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.NonNull
import app.callbacks2.ResultCallback
import app.events.EventPriority
import app.runnables.ResultPoster
import app.sdk.AnalyticsSdk
import com.google.firebase.analytics.FirebaseAnalytics
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnalyticsPlugin: FlutterPlugin, MethodCallHandler {
  /**
   * Assigned in onAttachedToEngine; ChannelRunnable also reads it to invoke onAnalyticsCallback on
   * the Dart side.
   */
  lateinit var channel : MethodChannel
  val executor: ExecutorService = Executors.newFixedThreadPool(1)
  /**
   * Bound to the main looper, so work posted here runs on the main thread; getAppInstanceId uses
   * it to deliver a cached id through ResultPoster instead of replying inline.
   */
  val mainHandler: Handler = Handler(Looper.getMainLooper())
  /**
   * A blank value counts as not cached, which sends getAppInstanceId to Firebase.
   */
  var appInstanceId = ""
  /**
   * lateinit, so any handler that reads it before onAttachedToEngine throws
   * UninitializedPropertyAccessException.
   */
  lateinit var appContext: Context

  override fun onAttachedToEngine(
    @NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
  ) {
    appContext = flutterPluginBinding.applicationContext
    // The channel name must match the one used on the Dart side exactly, or calls never reach this
    // handler.
    channel =
      MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.guru.guru_analytics_flutter")
    channel.setMethodCallHandler(this)
  }

  override fun onDetachedFromEngine(
    @NonNull binding: FlutterPlugin.FlutterPluginBinding
  ) {
    // Only the handler is cleared; channel stays assigned, so later invokeMethod calls through it
    // still use this instance.
    channel.setMethodCallHandler(null)

  }

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    // Logged before dispatch, so unknown method names that end in notImplemented are logged too.
    Log.d("OrbitAnalytics", "onMethodCall ${call.method}")
    when (call.method) {
      "setFirebaseId" -> {
        // A missing argument becomes an empty string, so the SDK gets "" rather than null; the
        // other id and screen setters below follow the same rule.
        val firebaseId = call.argument<String>("firebaseId") ?: ""
        AnalyticsSdk.instance.setFirebaseId(firebaseId)
        result.success(true)
      }

      "setUid" -> {
        val uid = call.argument<String>("userId") ?: ""
        AnalyticsSdk.instance.setUid(uid)
        result.success(true)
      }

      "setAppsflyerId" -> {
        val afId = call.argument<String>("appsflyerId") ?: ""
        AnalyticsSdk.instance.setAppsflyerId(afId)
        result.success(true)
      }

      "setAdjustId" -> {
        val afId = call.argument<String>("adjustId") ?: ""
        AnalyticsSdk.instance.setAdjustId(afId)
        result.success(true)
      }

      "setAdId" -> {
        val adId = call.argument<String>("adId") ?: ""
        AnalyticsSdk.instance.setAdId(adId)
        result.success(true)
      }

      "setDeviceId" -> {
        val deviceId = call.argument<String>("deviceId") ?: ""
        AnalyticsSdk.instance.setDeviceId(deviceId)
        result.success(true)
      }

      "setScreen" -> {
        val screen = call.argument<String>("screen") ?: ""
        AnalyticsSdk.instance.setScreen(screen)
        result.success(true)
      }

      "setUserProperty" -> {
        val name = call.argument<String>("name")
        val value = call.argument<String>("value")
        // Both name and value must be non-null and not whitespace-only; for example a value of " "
        // is rejected with PROPERTY_ERROR, and nothing reaches the SDK.
        if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
          AnalyticsSdk.instance.setUserProperty(name, value)
          result.success(true)
        } else {
          result.error(
            "PROPERTY_ERROR",
            "Property Name or Value is NullOrBlank",
            "Property Name or Value is NullOrBlank"
          )
        }
      }

      "logEvent" -> {
        val eventName = call.argument<String>("eventName")
        // Only a missing or null eventName is rejected; an empty string goes through to the SDK.
        if (eventName == null) {
          result.error(
            "PROPERTY_ERROR",
            "eventName is Empty",
            "eventName is Empty"
          )
          // Returning here answers the Result only once and lets eventName be treated as non-null
          // below.
          return
        }
        // A missing parameters map is treated as empty, so the event is still logged with no
        // parameters.
        val rawParams = call.argument<Map<String, Any>>("parameters") ?: mapOf()

        // 📌 关键：安全过滤参数
        val safeParams = HashMap<String, Any>()
        // Only String, Long, Int, Double and Float values are copied, and every other value is
        // dropped without error; for example {"a": 1, "b": true, "c": [1]} becomes {"a": 1}.
        for ((k, v) in rawParams) {
          when (v) {
            is String, is Long, is Int, is Double, is Float -> {
              safeParams[k] = v
            }
            else -> {
              // 忽略非法类型
            }
          }
        }

        // Priority defaults to 10 when Dart sends none, and is wrapped in EventPriority.
        val priority = call.argument<Int>("priority") ?: 10
        AnalyticsSdk.instance.logEvent(eventName, safeParams, EventPriority(priority))
        result.success(true)
      }

      "initialize" -> {
        // The four numeric settings stay nullable and are passed to init as null when absent; the
        // seconds values are widened to Long only if present.
        val batchLimit          = call.argument<Int>("batchLimit")
        val uploadPeriodInSeconds = call.argument<Int>("uploadPeriodInSeconds")
        val delayedInSeconds    = call.argument<Int>("delayedInSeconds")
        val eventExpiredInDays  = call.argument<Int>("eventExpiredInDays")
        val debug               = call.argument<Boolean>("debug") ?: false
        val xAppId              = call.argument<String>("xAppId") ?: ""
        val xDeviceInfo         = call.argument<String>("xDeviceInfo") ?: ""
        val baseUrl             = call.argument<String>("baseUrl")
        val enabledCronet = call.argument<Boolean>("enabledCronet") ?: false
        val uploadIpAddress = call.argument<List<String>>("uploadIpAddress") ?: listOf()
        val dnsMode = call.argument<Int>("dnsMode") ?: 0
        val sdkVersion = call.argument<String>("guruSdkVersion") ?: ""
        Log.w("OrbitAnalyticsPlugin",
          "callInitialize: ${sdkVersion} $batchLimit $uploadPeriodInSeconds $delayedInSeconds $eventExpiredInDays $debug $xAppId $xDeviceInfo $baseUrl $enabledCronet $uploadIpAddress")
        // enableLog follows debug, bugEnabled is always true, and the callback wraps this plugin
        // so SDK events can come back through it.
        AnalyticsSdk.instance.init(
          application    = appContext,
          batchLimit = batchLimit,
          uploadPeriod = uploadPeriodInSeconds?.toLong(),
          delayedTime = delayedInSeconds?.toLong(),
          eventExpiredInDays = eventExpiredInDays,
          isDebug        = debug,
          enableLog      = debug,
          callback       = EventHandlerCallback(this),
          bugEnabled     = true,
          baseUrl        = baseUrl,
          xAppId         = xAppId,
          xDeviceInfo         = xDeviceInfo,
          enabledCronet = enabledCronet,
          uploadIpAddress = uploadIpAddress,
          dnsMode = dnsMode,
          sdkVersion = sdkVersion
        )
        AnalyticsSdk.instance
        result.success(true)
      }

      "zipLogs" -> {
        // A null archive from zipLogs reaches Dart as an empty path string.
        val filePath = AnalyticsSdk.instance.zipLogs(appContext)?.absolutePath ?: ""
        result.success(filePath)
      }

      "setEnableUpload" -> {
        // Upload stays enabled when the argument is missing, because the default is true.
        val bool = call.argument<Boolean>("enabledUpload") ?: true
        AnalyticsSdk.instance.setEnableUpload(bool)
        result.success(true)
      }

      "setConsents" -> {
        // Only an explicit true grants a consent; a missing key or false gives DENIED.
        fun readConsent(key: String): FirebaseAnalytics.ConsentStatus {
          val value = call.argument<Boolean>(key) ?: false
          return if (value) {
            FirebaseAnalytics.ConsentStatus.GRANTED
          } else {
            FirebaseAnalytics.ConsentStatus.DENIED
          }
        }

        val adStorage         = readConsent("ad_storage")
        val analyticsStorage  = readConsent("analytics_storage")
        val adPersonalization = readConsent("ad_personalization")
        val adUserData        = readConsent("ad_user_data")


        // All four consent types are set in one call, so any type not sent from Dart is set to
        // DENIED.
        FirebaseAnalytics.getInstance(appContext).setConsent(
          mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to adStorage,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorage,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalization,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserData
          )
        )

        Log.d("OrbitAnalytics", "callSetConsents  $adStorage $analyticsStorage $adPersonalization $adUserData")
        result.success(true)
      }

      "getAuditSnapshot" -> {
        // The snapshot is returned as is, so its type must be one the channel's message codec can
        // encode.
        result.success(AnalyticsSdk.instance.snapshot)
      }

      "getAppInstanceId" -> {
        // A cached id is answered on the main thread through mainHandler rather than directly in
        // this call.
        if (appInstanceId.isNotBlank()) {
          mainHandler.post(ResultPoster(2, result, appInstanceId))
        } else {
          val id = FirebaseAnalytics.getInstance(appContext).a()
          // The branch returns at once; the Result is answered later by ResultCallback when the
          // returned object completes.
          id.addOnCompleteListener(ResultCallback(1, this, result))
        }
      }

      "getStatistic" -> {
        // Only the logged and uploaded counts are sent back, as a two-entry map.
        val statisticsSnapshot = AnalyticsSdk.instance.statisticsSnapshot
        result.success(mapOf(
          "logged" to statisticsSnapshot.logged,
          "uploaded" to statisticsSnapshot.uploaded
        ))
      }

      else -> result.notImplemented()
    }
  }
}
