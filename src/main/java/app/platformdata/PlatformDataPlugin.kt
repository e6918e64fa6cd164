/*
 * Receives calls on one Flutter method channel and routes each by method name to a task. Most
 * tasks are posted to a main-looper handler, the ad-id lookup goes to a lazily created executor,
 * and GDPR requests start directly. The activity field is set and cleared by the ActivityAware
 * callbacks and shared with the tasks and the consent factory. While it is null, every call is
 * refused with no_activity. The channel must be created in onAttachedToEngine before any call can
 * arrive.
 */
package app.platformdata

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.platformlog.PlatformDataLog
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Native bridge for platform data:
 *  - GDPR / consent
 *  - Google Advertising ID
 *  - Cutout / notch insets (API 28+)
 *  - Notification channels
 *  - Package install check
 *  - Screen brightness, keep-screen-on
 *  - Timezone listing
 */
class PlatformDataPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Tasks posted here run later on the main thread, after onMethodCall has already returned.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Created only on the first get_google_ad_id call.
     */
    private val executor by lazy(AdIdExecutorFactory())
    /**
     * The factory reads activity on first access and throws if it is null. The manager is then
     * cached, even if the activity later changes.
     */
    private val consentManager by lazy(ConsentManagerFactory(this))
    /**
     * Accessing this before onAttachedToEngine throws UninitializedPropertyAccessException.
     */
    internal lateinit var channel: MethodChannel
    /**
     * This is null between the detach and reattach callbacks, including during configuration
     * changes.
     */
    internal var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "app.guru.guru_platform_data")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: Result,
    ) {
        // Checked before dispatch, so even calls that need no activity, such as
        // getAvailableTimezones, fail in that gap.
        if (activity == null) {
            Log.d("PDC", "PlatformData onMethodCall activity is null")
            result.error("no_activity", "PlatformData requires a foreground activity", null)
            return
        }

        when (call.method) {
            "is_app_installed" -> handler.post(PlatformDataGroup.IsAppInstalledTask(this, call, result))
            "get_google_ad_id" -> executor.execute(GetGoogleAdIdTask(this, result))
            "request_gdpr" ->
                try {
                    // Runs on the calling thread instead of being posted, so exceptions thrown
                    // while building or starting the request are caught below. Exceptions thrown
                    // later inside listener callbacks are not caught here.
                    requestGdpr(call, result)
                } catch (tr: Throwable) {
                    Log.d("PDC", "requestGdpr error $tr")
                    result.error("requestGdpr", "gdpr_error", tr.message)
                }
            "reset_gdpr" -> handler.post(PlatformDataOps.ResetGdprTask(this, call, result))
            "get_purpose_consents" -> handler.post(PlatformDataOps.GetPurposeConsentsTask(this, result))
            "show_privacy_options_form" -> handler.post(ShowPrivacyOptionsFormTask(this, call, result))

            "is_kept_screen_on" -> handler.post(PlatformDataOps.IsKeptScreenOnTask(this, result))
            "keep_screen_on" -> handler.post(KeepScreenOnTask(call, this, result))

            "get_brightness" -> handler.post(GetBrightnessTask(this, result))
            "set_brightness" -> handler.post(SetBrightnessTask(call, this, result))
            "reset_brightness" -> handler.post(ResetBrightnessTask(this, result))

            "is_cutout_screen" -> handler.post(IsCutoutScreenTask(this, result))
            "get_cutout_insets" -> handler.post(GetCutoutInsetsTask(this, result))
            "get_cutout_bounding_rects" -> handler.post(PlatformDataOps.GetCutoutBoundingRectsTask(this, result))

            "create_notification_channel" ->
                handler.post(
                    PlatformDataGroup.CreateNotificationChannelTask(
                        this, call, result,
                    ),
                )

            "getAvailableTimezones" -> handler.post(GetAvailableTimezonesTask(this, result))
            "getLocalTimezone" -> handler.post(GetLocalTimezoneTask(this, result))

            "get_observatory_uri" -> handler.post(GetObservatoryUriTask(result))

            else -> handler.post(ResultErrorTask(call, result))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the channel object stays assigned.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Also set on reattach; every task reads the activity through this field.
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Calls arriving during a configuration change get no_activity until
        // onReattachedToActivityForConfigChanges runs.
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * Answers result asynchronously from the listener. onConsentResult passes its code,
     * onConsentLoadFailure passes -100, and onConsentImpression only logs without answering.
     */
    internal fun requestGdpr(
        call: MethodCall,
        result: Result,
    ) {
        PlatformDataLog.log("callRequestGdpr ${call.argument<Any>("debug_geography")}")
        // When the argument is absent, null is handed to debugGeography.
        val debugGeography = call.argument<Int>("debug_geography")
        // An optional single test device id becomes a one-element set; without it, an empty set is
        // used.
        val deviceIds =
            call.argument<String>("test_device_id")?.let { setOf(it) }
                ?: emptySet()
        PlatformDataLog.log("requestGdpr debugGeography:$debugGeography, deviceIds:$deviceIds")
        val request =
            ConsentRequest.Builder(checkNotNull(activity))
                .debugGeography(debugGeography)
                .addDeviceIds(deviceIds)
                .withListener(
                    object : ConsentRequest.Listener {
                        override fun onConsentResult(consentResult: Int) {
                            PlatformDataLog.log("onConsentResult:$consentResult")
                            result.success(consentResult)
                        }

                        override fun onConsentImpression() {
                            PlatformDataLog.log("onConsentImpression")
                        }

                        override fun onConsentLoadFailure() {
                            PlatformDataLog.log("onConsentLoadFailure")
                            // A load failure is still delivered through success, so Dart must test
                            // for -100 rather than expecting an error.
                            result.success(-100)
                        }
                    },
                ).build()

        GdprHelper.request(request)
    }

    /**
     * Below API 28 this is always false. On newer versions, any null in the chain, such as insets
     * before the decor view is attached, also gives false.
     */
    internal fun hasDisplayCutout(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.window?.decorView?.rootWindowInsets?.displayCutout != null
        } else {
            false
        }

}
