/*
 * Runs one of several deferred jobs selected by kind, holding three untyped slots (data, call,
 * result) that each branch casts to its own types. Kind 0 creates a notification channel from
 * method-call arguments through the plugin's activity. It answers with an error only when the
 * activity or channel id is missing, and with success otherwise. Kind 1 wraps the call and result
 * into a response and hands it to a response handler together with a follow-up runnable. Kind 3
 * gives the emoji font loader an executor and reports any failure to the request. The remaining
 * kinds pass their slots on to other components.
 */
package app.callbacks

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.emoji2.text.EmojiCompatInitializer
import app.dispatch.MixedCallbackRunnable
import app.handlers.ResponseHandler
import app.platform.PlatformLogger
import app.responses.ResponseData
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import java.util.concurrent.ThreadPoolExecutor

class TaskDispatchRunnable : Runnable {

    /**
     * Shortcut that always builds kind 1, the response-handler branch, with the handler stored in
     * data.
     */
    constructor(methodCall: MethodCall, methodResult: MethodChannel.Result, callback: ResponseHandler) {
        this.kind = 1
        this.data = callback
        this.call = methodCall
        this.result = methodResult
    }

    /**
     * Although call and result are nullable, every branch casts them to non-null types, so a null
     * in either throws when run() reaches that branch.
     */
    val data: Any
    val call: Any?
    val result: Any?
    val kind: Int

    constructor(data: Any, call: Any?, result: Any?, kind: Int) {
        this.data = data
        this.call = call
        this.result = result
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                val plugin = data as PlatformDataPlugin
                val methodCall = call as MethodCall
                val methodResult = result as MethodChannel.Result
                val activity = plugin.activity
                // Without a foreground activity there is nothing to get the notification service
                // from, so the call fails with no_activity.
                if (activity == null) {
                    methodResult.error("no_activity", "PlatformData requires a foreground activity", null)
                    return
                }
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A missing channel_id counts as empty and is rejected the same way.
                val channelId = methodCall.argument<String>("channel_id") ?: ""
                if (channelId.isEmpty()) {
                    methodResult.error("no_channel_id", "channel_id is empty", null)
                    return
                }
                // Channels exist only on Android 8.0 (API 26) and later; on older versions, or
                // when the id is already registered, nothing is created but the call still
                // succeeds, so an existing channel's settings are never changed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
                    // Codes 0 to 4 map to NONE, MIN, LOW, DEFAULT and HIGH, and any other value,
                    // such as 5 or -1, becomes MAX; when absent, the default IMPORTANCE_HIGH
                    // equals 4 and maps back to HIGH.
                    val importance: Int = methodCall.argument("importance") ?: NotificationManager.IMPORTANCE_HIGH
                    val channelImportance = when (importance) {
                        0 -> NotificationManager.IMPORTANCE_NONE
                        1 -> NotificationManager.IMPORTANCE_MIN
                        2 -> NotificationManager.IMPORTANCE_LOW
                        3 -> NotificationManager.IMPORTANCE_DEFAULT
                        4 -> NotificationManager.IMPORTANCE_HIGH
                        else -> NotificationManager.IMPORTANCE_MAX
                    }
                    val channelName = methodCall.argument<String>("title") ?: ""
                    val channelDescription = methodCall.argument<String>("description") ?: ""
                    val soundOn = methodCall.argument<Boolean>("play_sound") ?: false
                    val vibrationOn = methodCall.argument<Boolean>("vibration") ?: false
                    NotificationApiCompat.prepare()
                    val channel = NotificationChannels.create(channelImportance, channelId, channelName)
                    channel.description = channelDescription
                    channel.enableVibration(vibrationOn)
                    // Audio attributes with notification usage are attached only when play_sound
                    // is true; otherwise the channel's default sound is cleared.
                    if (soundOn) {
                        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                        ChannelSound.setAudio(channel, attributes)
                    } else {
                        channel.setSound(null, null)
                    }
                    notificationManager.createNotificationChannel(channel)
                    PlatformLogger.logMessage("createNotificationChannel channelId:$channelId created")
                    methodResult.success(true)
                } else {
                    PlatformLogger.logMessage("createNotificationChannel channelId:$channelId already exists or not supported")
                    methodResult.success(true)
                }
            }
            1 -> {
                val methodCall = call as MethodCall
                val methodResult = result as MethodChannel.Result
                val callback: ResponseHandler = data as ResponseHandler
                val response = ResponseData(methodCall, methodResult)
                // The runnable wraps the same handler and response, so whatever it does later acts
                // on the response created here.
                callback.dispatch(response, MixedCallbackRunnable(1, callback, response))
            }
            2 -> {
                InAppPurchaseAutoLogger.a(data as kotlin.jvm.internal.Ref.ObjectRef<*>, call as InAppPurchaseUtils.BillingClientVersion, result as Context)
            }
            3 -> {
                val initConfig = data as EmojiCompatInitializer.b
                val request = call as androidx.emoji2.text.d_2.i_2
                val executor = result as ThreadPoolExecutor
                // A missing font provider raises a RuntimeException, which goes to the same catch
                // as any other failure.
                try {
                    val fontProviderHelper = androidx.emoji2.text.a_2.a(initConfig.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val config = fontProviderHelper.a as androidx.emoji2.text.g_2.b
                    // The executor is assigned while holding the config's lock object d, so code
                    // that synchronizes on d sees the new value.
                    synchronized(config.d) {
                        config.f = executor
                    }
                    fontProviderHelper.a.a(androidx.emoji2.text.e_2(request, executor))
                } catch (e: Throwable) {
                    // Any Throwable, Errors included, is reported to the request and the executor
                    // is shut down, so its threads do not outlive the failed load.
                    request.a(e)
                    executor.shutdown()
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here; the slots must be the plugin, a
                // string-keyed map and a TaskCompletionSource.
                FlutterFirebaseCrashlyticsPlugin.k(
                    data as FlutterFirebaseCrashlyticsPlugin,
                    call as MutableMap<String, Object>,
                    result as TaskCompletionSource<Void>
                )
            }
        }
    }
}
