/*
 * Another kind-indexed Runnable holding a target and one argument, which run() casts according to
 * kind. Kind 0 fetches the advertising ID, a blocking call meant for a worker thread. It posts
 * either the ID or the thrown error to the plugin's main handler, so the method-channel result is
 * answered on that handler's thread. Kind 8 forwards an audio codec error to the player that owns
 * the listener. The other kinds pass their pair to callbacks or to other components.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import app.exoaudio.AudioEventDispatcher
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.tc
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent

class CallbackDispatchRunnable : Runnable {

    val kind: Int
    val target: Any
    val argument: Any

    constructor(kind: Int, target: Any, argument: Any) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * The casts to a generic map and a generic TaskCompletionSource cannot be checked at run time,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val plugin = target as PlatformDataPlugin
                val mainHandler = plugin.mainHandler
                val result = argument as MethodChannel.Result
                try {
                    // A null activity throws inside this try as well, so it is caught below and
                    // posted as an error instead of escaping the runnable.
                    val adId = AdvertisingIdClient.getAdvertisingIdInfo(plugin.activity!!).id
                    mainHandler.post(ResultRunnable(0, result, adId))
                } catch (t: Throwable) {
                    Log.e("GuruPlatform", "Error getting Google Ad ID", t)
                    // Both outcomes go through mainHandler, so the result is never answered from
                    // this worker thread.
                    mainHandler.post(CallbackRunnable(0, result, t))
                }
            }
            1 -> {
                tc.a(target as tc, argument as ByteArray)
            }
            2 -> {
                val sdkInitializer = target as com.applovin.impl.sdk.k_2
                val config = argument as AppLovinSdkInitializationConfiguration
                com.applovin.impl.sdk.k_2.n(sdkInitializer, config)
            }
            3 -> {
                InAppPurchaseAutoLogger.b(target as InAppPurchaseUtils.BillingClientVersion, argument as Context)
            }
            4 -> {
                (target as MolocoUnityShowCallback).onAdShowFailed(argument as String, "Ad cannot be shown as it was not loaded")
            }
            5 -> {
                AudioRendererEventListener.EventDispatcher.k(target as AudioRendererEventListener.EventDispatcher, argument as DecoderCounters)
            }
            6 -> {
                FullScreenAd.i(target as FullScreenAd, argument as io.bidmachine.rendering.model.Error)
            }
            7 -> {
                FlutterFirebaseCrashlyticsPlugin.f(target as MutableMap<String, Object>, argument as TaskCompletionSource<Void>)
            }
            8 -> {
                val dispatcher = target as AudioEventDispatcher
                val error = argument as Exception
                // Reaches the player that owns the listener
                dispatcher.listener.`this$0`.r.onAudioCodecError(error)
            }
            else -> {
                // Every kind above 8 lands here and passes the event to the reporting controller.
                ReportingController.b(target as ReportingController, argument as ReportingEvent)
            }
        }
    }
}
