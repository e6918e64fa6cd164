/*
 * Serves a Flutter method channel that gives Dart access to device and consent data: screen
 * brightness and keep-on, display cutouts, time zones, notification channels, GDPR consent, the
 * advertising ID and age signals. onMethodCall refuses every call while no activity is attached.
 * Most methods are handed to small Runnable objects posted on the main-thread handler, the ad-ID
 * lookup goes to a lazily built executor, and GDPR and age-signal requests run here directly. The
 * activity callbacks keep the activity field and the age-signals client in step. The age-signal
 * path ends in replyUserStatus or replyError, which turn a result or an exception into a map
 * posted back to Dart.
 */
package app.callbacks

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.doh.warmup.MultiArgRunnable
import app.doh.warmup.TimeZoneListTask
import app.pipeline.ResultReply
import app.platform.PlatformLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Date

class PlatformDataPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

  lateinit var channel: MethodChannel
  /**
   * Set on attach and reattach, and cleared on detach. onMethodCall reads it to decide whether any
   * call may run, and the age-signals client is built from its application context.
   */
  @JvmField var activity: Activity? = null
  /**
   * Null until initAgeSignals succeeds, after detaching, or when construction threw;
   * requestAgeSignals tries to build it again on each call that finds it null.
   */
  var ageSignalsManager: AgeSignalsManager? = null
  val consentManager by lazy(ConsentManagerFactory(this))
  /**
   * Bound to the main looper, so every posted reply Runnable runs on the main thread, whichever
   * thread queued it.
   */
  val mainHandler = Handler(Looper.getMainLooper())
  val executor by lazy(ExecutorFactory())

  /**
   * Answers one pending GDPR call with the consent code on success, or -100 when the consent form
   * fails to load. An impression alone sends nothing, so the Dart future waits for one of the
   * other two callbacks.
   */
  class ConsentListener(val result: MethodChannel.Result) : ConsentRequest.ConsentRequestListener {
    override fun onConsentResult(result: Int) {
      PlatformLogger.logMessage("onConsentResult:$result")
      this.result.success(result)
    }

    override fun onConsentImpression() {
      PlatformLogger.logMessage("onConsentImpression")
    }

    override fun onConsentLoadFailure() {
      PlatformLogger.logMessage("onConsentLoadFailure")
      result.success(-100)
    }
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The Dart side must open a channel with exactly this name, or its calls never reach this
    // handler.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app.guru.guru_platform_data")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val activity = this.activity
    // Every method is rejected with no_activity while no activity is attached, including the ones
    // that never touch it.
    if (activity == null) {
      Log.d("PDC", "PlatformData onMethodCall activity is null")
      result.error("no_activity", "PlatformData requires a foreground activity", null)
      return
    }
    // Each branch must answer result exactly once, and unknown names still get a reply through
    // DispatchRunnable2 selector 0. request_gdpr runs inline, so an exception while building the
    // request becomes a requestGdpr error reply.
    when (call.method) {
      "reset_gdpr" -> mainHandler.post(DispatchRunnable(this, call, result))
      "show_privacy_options_form" -> mainHandler.post(PrivacyOptionsAction(this, call, result))
      "request_gdpr" -> try { requestGdpr(call, result) } catch (e: Throwable) { Log.d(
        "PDC",
        "requestGdpr error $e"
      ); result.error("requestGdpr", "gdpr_error", e.message) }
      "set_brightness" -> mainHandler.post(MethodRunnable(call, this, result, 0))
      "get_brightness" -> mainHandler.post(BrightnessRunner(0, this, result))
      "reset_brightness" -> mainHandler.post(SwitchRunner(0, this, result))
      "create_notification_channel" -> mainHandler.post(TaskDispatchRunnable(this, call, result, 0))
      "getLocalTimezone" -> mainHandler.post(ActionRunnable(0, result, this))
      "getAvailableTimezones" -> mainHandler.post(TimeZoneListTask(this, result))
      "keep_screen_on" -> mainHandler.post(KeepScreenOnAction(call, this, result, 0))
      "is_kept_screen_on" -> mainHandler.post(ScreenOnQuery(0, this, result))
      "is_cutout_screen" -> mainHandler.post(ActionRunnable2(0, this, result))
      "get_cutout_bounding_rects" -> mainHandler.post(CallbackRunnable2(0, this, result))
      "get_cutout_insets" -> mainHandler.post(InsetsRunner(0, this, result))
      "get_observatory_uri" -> mainHandler.post(MiscRunnable(result, 0))
      "is_pad" -> mainHandler.post(DeviceRunner(0, result, this))
      "is_app_installed" -> mainHandler.post(PackageRunnable(call, result, this, 0))
      "get_google_ad_id" -> executor.execute(CallbackDispatchRunnable(0, this, result))
      "get_purpose_consents" -> mainHandler.post(PendingAction(0, this, result))
      "request_age_signals" -> requestAgeSignals(result)
      "test_request_age_signals" -> testRequestAgeSignals(result, call)
      else -> mainHandler.post(DispatchRunnable2(0, result, call))
    }
  }

  /**
   * Builds a Task for the age-signals query and routes its outcome to replyUserStatus or
   * replyError. A missing client, whether from having no activity or from a failed construction,
   * is answered through TaskRunnable kind 0 (an age_signals_unavailable error) before any request
   * is built.
   */
  private fun requestAgeSignals(result: MethodChannel.Result) {
    var client: AgeSignalsManager? = null
    if (activity != null) {
      if (ageSignalsManager == null) {
        initAgeSignals()
      }
      client = ageSignalsManager
    }
    if (client == null) {
      mainHandler.post(TaskRunnable(result, 0))
      return
    }
    // The library fails the task with an AgeSignalsException: -2 with no Play service to bind,
    // -6 when Play services are too old to serve the request.
    val task: Task<AgeSignalsResult> = client.checkAgeSignals(AgeSignalsRequest.builder().build())
    task
      .addOnSuccessListener { status -> replyUserStatus(status, result) }
      .addOnFailureListener { exception -> replyError(exception, result) }
  }

  /**
   * Simulates age-signal answers from the scenario argument (default verified, matched
   * case-insensitively) through the same reply path as the real request. For example,
   * supervised_denied yields status 3, ages 13 to 17 and an approval date 604,800,000 ms (seven
   * days) before now, while network_error fails with code -3.
   */
  private fun testRequestAgeSignals(result: MethodChannel.Result, call: MethodCall) {
    val scenario = call.argument<String>("scenario") ?: "verified"
    val resultStatus = when(scenario.lowercase()) {
      "verified" -> buildUserStatus(status = 0)
      "supervised" -> buildUserStatus(status = 1, ageLower = 13, ageUpper = 17, installId = "fake_install_id_teen")
      "supervised_pending" -> buildUserStatus(status = 2, ageLower = 13, ageUpper = 17, installId = "fake_install_id_pending")
      "supervised_denied" -> buildUserStatus(
        status = 3,
        ageLower = 13,
        ageUpper = 17,
        installId = "fake_install_id_denied",
        mostRecentApprovalDateMillis = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
      )
      "network_error" -> null
      "unknown" -> buildUserStatus(status = 4)
      else -> {
        // An unrecognised scenario is answered here and never reaches the Task stage.
        mainHandler.post(ResultReply(1, result, scenario))
        return
      }
    }
    val future: Task<AgeSignalsResult> = when {
      scenario.lowercase() == "network_error" -> Tasks.forException(AgeSignalsException(-3))
      resultStatus != null -> Tasks.forResult(resultStatus)
      else -> Tasks.forException(IllegalStateException("FakeAgeSignalsManager not configured with a response or exception."))
    }
    future
      .addOnSuccessListener { status -> replyUserStatus(status, result) }
      .addOnFailureListener { exception -> replyError(exception, result) }
    return
  }

  /**
   * Only non-null arguments are set on the builder, so the verified scenario carries just status 0
   * and leaves every other field at the builder's default.
   */
  fun buildUserStatus(
    status: Int,
    ageLower: Int? = null,
    ageUpper: Int? = null,
    installId: String? = null,
    mostRecentApprovalDateMillis: Long? = null
  ): AgeSignalsResult {
    val builder = AgeSignalsResult.builder().setUserStatus(status)
    if (ageLower != null) {
      builder.setAgeLower(ageLower)
    }
    if (ageUpper != null) {
      builder.setAgeUpper(ageUpper)
    }
    if (installId != null) {
      builder.setInstallId(installId)
    }
    if (mostRecentApprovalDateMillis != null) {
      builder.setMostRecentApprovalDate(Date(mostRecentApprovalDateMillis))
    }
    return builder.build()
  }

  /**
   * Reads the optional debug_geography and test_device_id arguments; a missing device ID gives an
   * empty set rather than a set holding null. The method call is answered later by
   * ConsentListener, not here.
   */
  fun requestGdpr(call: MethodCall, result: MethodChannel.Result) {
    PlatformLogger.logMessage("callRequestGdpr ${call.argument<Any>("debug_geography")}")
    val debugGeography = call.argument<Int>("debug_geography")
    val testDeviceId = call.argument<String>("test_device_id")
    val deviceIds: Set<String> = if (testDeviceId != null) setOf(testDeviceId) else emptySet()
    PlatformLogger.logMessage("requestGdpr debugGeography:$debugGeography, deviceIds:$deviceIds")
    // Relies on onMethodCall having rejected calls made while no activity was attached.
    val request = ConsentRequest.Builder(activity!!)
      .debugGeography(debugGeography)
      .addDeviceIds(deviceIds)
      .withListener(ConsentListener(result))
      .build()
    GdprHelper.request(request)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Stops further dispatch to this plugin; the activity and the client are cleared separately by
    // onDetachedFromActivity.
    channel.setMethodCallHandler(null)
  }

  // ActivityAware implementation
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    // The client is rebuilt on every attach, so it always comes from the current activity's
    // application context.
    initAgeSignals()
  }

  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    initAgeSignals()
  }

  /**
   * From here on, every call fails with no_activity until an activity attaches again.
   */
  override fun onDetachedFromActivity() {
    activity = null
    ageSignalsManager = null
  }

  /**
   * Does nothing without an activity. A constructor failure is logged and leaves the client null,
   * which requestAgeSignals reports as unavailable.
   */
  fun initAgeSignals() {
    val activity = this.activity ?: return
    try {
      ageSignalsManager = AgeSignalsManagerFactory.create(activity.applicationContext)
    } catch (e: Throwable) {
      Log.e("NimbusPlatform", "Failed to create AgeSignalsManager", e)
      ageSignalsManager = null
    }
  }

  fun hasDisplayCutout(): Boolean {
    // Display cutout insets exist only from API 28. The result is also false when the activity,
    // window or insets are not yet available.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity?.window?.decorView?.rootWindowInsets?.displayCutout != null
  }

  /**
   * The map always holds the exception message; error_code is added only for AgeSignalsException,
   * so a missing remote service gives {message=..., error_code=-2}.
   */
  fun replyError(exception: Exception, result: MethodChannel.Result) {
    val resultMap = hashMapOf<String, Any?>(
      "message" to exception.message
    )

    if (exception is AgeSignalsException) {
      resultMap["error_code"] = exception.errorCode
    }

    mainHandler.post(SessionRunnable(0, result, resultMap))
  }

  /**
   * Maps each result field to a snake_case key, with the approval date as epoch milliseconds or
   * null, then posts the reply to the main thread.
   */
  fun replyUserStatus(status: AgeSignalsResult, result: MethodChannel.Result) {
    val resultMap = hashMapOf<String, Any?>(
      "user_status" to status.userStatus(),
      "age_lower" to status.ageLower(),
      "age_upper" to status.ageUpper(),
      "install_id" to status.installId(),
      "most_recent_approval_date" to status.mostRecentApprovalDate()?.time
    )

    mainHandler.post(MultiArgRunnable(0, result, resultMap))
  }

}
