/*
 * Defers one of six calls into a Runnable whose target and two arguments take types chosen by
 * kind. Kinds 0 to 4 cast the three values and forward them to library helpers. Any other kind
 * serves a Flutter method call: it creates an Android notification channel from the call's
 * arguments and answers through the MethodChannel.Result carried in secondArgument. On every path
 * that returns normally, it replies once, either with an error or with true.
 */
package app.bridge5

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import app.platformdata.PlatformDataPlugin
import com.applovin.impl.l2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import drm.LicenseRequest
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import notifications.ChannelSupport
import pluginlog.PluginLog

/** Runnable whose work is selected by [kind]. */
class ChannelTask(
    @JvmField val target: Any?,
    @JvmField val firstArgument: Any?,
    @JvmField val secondArgument: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val player = target as com.google.android.exoplayer2.q_2
                val list = (firstArgument as com.google.common.collect.g_2.a_2).i()
                player.c.f(list, secondArgument as com.google.android.exoplayer2.source.h_2.b?)
            }
            1 -> {
                // Kind 1 passes the ad, carried in secondArgument, last, after the listener from
                // target and the string from firstArgument.
                val ad = secondArgument as MaxAd?
                l2_2.B(target as MaxAdReviewListener?, firstArgument as String?, ad)
            }
            2 -> {
                val activity = secondArgument as Activity?
                com.applovin.impl.mediation.g_2.n(
                    target as com.applovin.impl.mediation.g_2?,
                    firstArgument as MaxAdapterResponseParameters?,
                    activity
                )
            }
            3 -> {
                val message = secondArgument as String?
                ShowOperationState.c(
                    target as ShowOperationState?,
                    firstArgument as UnityAds.UnityAdsShowError?,
                    message
                )
            }
            4 -> {
                val request = secondArgument as LicenseRequest?
                val helper = target as OfflineLicenseHelper?
                OfflineLicenseHelper.d(request, firstArgument as DrmSession?, helper)
            }
            else -> {
                // With no attached activity, the call fails with no_activity before any call
                // argument is read.
                val activity = (target as PlatformDataPlugin).activity
                val reply = secondArgument as MethodChannel.Result
                if (activity == null) {
                    reply.error("no_activity", "PlatformData requires a foreground activity", null)
                    return
                }
                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val call = firstArgument as MethodCall
                // orEmpty turns an absent channel_id into an empty one, so missing and empty ids
                // both end in the no_channel_id error.
                val channelId: String = call.argument<String>("channel_id").orEmpty()

                if (channelId.isEmpty()) {
                    reply.error("no_channel_id", "channel_id is empty", null)
                    return
                }

                // The channel is only created when it does not exist yet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    notificationManager.getNotificationChannel(channelId) == null
                ) {
                    // Absent arguments default as follows: importance to IMPORTANCE_HIGH, which is
                    // 4 and maps back to HIGH below; title and description to empty; sound and
                    // vibration to off.
                    val importance: Int = call.argument<Int>("importance") ?: NotificationManager.IMPORTANCE_HIGH
                    val title: String = call.argument<String>("title").orEmpty()
                    val description: String = call.argument<String>("description").orEmpty()
                    val playSound: Boolean = call.argument<Boolean>("play_sound") ?: false
                    val vibration: Boolean = call.argument<Boolean>("vibration") ?: false
                    ChannelSupport.prepare()

                    // Числа 0..4 совпадают с IMPORTANCE_* в NotificationManager.
                    val osImportance = when (importance) {
                        // Anything outside 0..4 becomes IMPORTANCE_MAX, so 5, 9 and even -1 all
                        // give the highest level.
                        0 -> NotificationManager.IMPORTANCE_NONE
                        1 -> NotificationManager.IMPORTANCE_MIN
                        2 -> NotificationManager.IMPORTANCE_LOW
                        3 -> NotificationManager.IMPORTANCE_DEFAULT
                        4 -> NotificationManager.IMPORTANCE_HIGH
                        else -> NotificationManager.IMPORTANCE_MAX
                    }

                    // The title argument becomes the user-visible channel name.
                    val channel = NotificationChannel(channelId, title, osImportance)
                    channel.description = description

                    channel.enableVibration(vibration)

                    // With play_sound set, the system default notification sound is used with
                    // notification usage; otherwise setSound(null, null) makes the channel silent.
                    if (playSound) {
                        val audioAttrs = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttrs)
                    } else {
                        channel.setSound(null, null)
                    }

                    // Because existing ids skip this branch, a later call that reuses a channel_id
                    // with a new title, importance or sound changes nothing.
                    notificationManager.createNotificationChannel(channel)
                    PluginLog.log("createNotificationChannel channelId:$channelId created")
                } else {
                    // Also reached below Android O, where channels do not exist, so one message
                    // covers both cases.
                    PluginLog.log("createNotificationChannel channelId:$channelId already exists or not supported")
                }

                // true is sent whether the channel was created now, already existed, or the device
                // has no channels.
                reply.success(true)
            }
        }
    }
}
