/*
 * Packs a numeric selector and two untyped arguments into one Runnable, so many different
 * callbacks can be posted through a single class. The constructor only stores the values. run()
 * reads dispatchType, casts param1 and param2 to the types that case expects, and passes them to a
 * static helper or to a method on param1. Each selector must be paired with arguments of exactly
 * those types, or the cast throws ClassCastException when the task runs rather than when it is
 * built.
 */
package app.callbacks

import android.graphics.Bitmap

import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.A0_2
import com.inmobi.media.C0_2
import com.inmobi.media.tc
import com.smaato.sdk.core.util.Threads

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import analytics.session.AnalyticsSession

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.utils.PNBitmapDownloader

class DispatchRunnable2(
    @JvmField val dispatchType: Int,
    param1Arg: Any?,
    param2Arg: Any?,
) : Runnable {
    /**
     * Untyped on purpose: its meaning and type depend entirely on dispatchType, and run() casts it
     * on each use.
     */
    @JvmField val param1: Any?
    @JvmField val param2: Any?

    init {
        param1 = param1Arg
        param2 = param2Arg
    }

    override fun run() {
        // Any selector outside 0 to 11 falls to the else branch, so a value such as 12 or -1 is
        // treated as a reporting call, and its casts decide whether it fails.
        when (dispatchType) {
            // Answers a Flutter method call with an error that has a fixed code and a message
            // naming the called method, for example "getFoo not impl!" for a call to getFoo, with
            // an empty details string.
            0 -> (param1 as MethodChannel.Result).error("not impl!!!", (param2 as MethodCall).method + " not impl!", "")
            1 -> A0_2.b(param1 as C0_2, param2 as WeakReference<*>)
            2 -> tc.a(param1 as tc, param2 as AdMetaInfo)
            3 -> {
                val name = param1 as String
                val value = param2 as String
                // The live user-property map that buildEvent copies into each event.
                val map = AnalyticsSession.appInfoCache.value
                (map ?: ConcurrentHashMap<String, String>()).put(name, value)
            }
            4 -> com.applovin.impl.sdk.k_2.b(param1 as com.applovin.impl.sdk.k_2, param2 as String)
            5 -> Threads.c(param1 as Runnable, param2 as AtomicBoolean)
            6 -> AudioRendererEventListener.EventDispatcher.f(param1 as AudioRendererEventListener.EventDispatcher, param2 as Exception)
            7 -> VideoRendererEventListener.EventDispatcher.c(param1 as VideoRendererEventListener.EventDispatcher, param2 as String)
            8 -> FullScreenAd.m(param1 as FullScreenAd, param2 as BrokenCreativeEvent)
            // Argument order is reversed here: param2 is the MethodCall and param1 the
            // TaskCompletionSource, matching what the secondary constructor stores.
            9 -> FlutterFirebasePerformancePlugin.i(param2 as MethodCall, param1 as TaskCompletionSource<*>)
            10 -> PNBitmapDownloader.a(param1 as PNBitmapDownloader, param2 as Bitmap)
            // A null param1 skips the reply entirely, and param2 may be any value, including null,
            // sent as the success payload.
            11 -> (param1 as MethodChannel.Result?)?.success(param2)
            else -> ReportingController.a(param1 as ReportingController, param2 as ReportingTracker)
        }
    }

    /**
     * Builds selector 9 with the completion source stored as param1 and the call as param2, so
     * callers can pass them in call-first order.
     */
    constructor(methodCall: MethodCall, taskCompletionSource: TaskCompletionSource<*>) : this(9, taskCompletionSource, methodCall) {
    }
}
