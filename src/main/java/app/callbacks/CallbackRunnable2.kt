/*
 * Wraps a callback selector and two untyped arguments in a Runnable. run() casts them by
 * callbackType and either forwards them to an SDK helper or, for case 0, answers a Flutter call
 * with the display cutout rectangles. Each selector needs arguments of matching types, or the cast
 * fails when the task runs.
 */
package app.callbacks

import android.graphics.Rect
import android.os.Build
import android.util.Log

import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.C0_2
import com.inmobi.media.u0_2
import com.inmobi.media.x7_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback

import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin

class CallbackRunnable2(
    @JvmField val callbackType: Int,
    param1Arg: Any?,
    param2Arg: Any?,
) : Runnable {
    @JvmField val param1: Any?
    @JvmField val param2: Any?

    init {
        param1 = param1Arg
        param2 = param2Arg
    }

    override fun run() {
        when (callbackType) {
            0 -> {
                val pluginContext = param1 as PlatformDataPlugin
                val resultCallback = param2 as MethodChannel.Result
                // Cutout data is read only on API level 28 and above. Earlier devices, and any
                // null activity, window, insets or cutout along the chain, yield an empty list.
                val rects: List<Rect> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pluginContext.activity?.window?.decorView?.rootWindowInsets?.displayCutout?.boundingRects?.toList() ?: emptyList()
                } else {
                    emptyList()
                }
                Log.d("PDC", "cutoutInsets:" + rects)
                // Each Rect becomes a map of its four edges as doubles. For example, Rect(0, 0,
                // 1080, 80) gives top 0.0, bottom 80.0, left 0.0 and right 1080.0, a form the
                // Flutter codec can send.
                val rectMaps = rects.map { rect ->
                    mapOf(
                        "top" to rect.top.toDouble(),
                        "bottom" to rect.bottom.toDouble(),
                        "left" to rect.left.toDouble(),
                        "right" to rect.right.toDouble()
                    )
                }
                resultCallback.success(rectMaps.toList())
            }
            1 -> u0_2.a(param1 as x7_2, param2 as C0_2)
            // param2 is passed as the argument of the load-success callback.
            2 -> (param1 as MolocoUnityLoadCallback).onAdLoadSuccess(param2 as String)
            3 -> MediaSourceList.a_2.h(param1 as MediaSourceList.a_2, param2 as android.util.Pair<*, *>)
            4 -> VideoRendererEventListener.EventDispatcher.j(param1 as VideoRendererEventListener.EventDispatcher, param2 as VideoSize)
            // Every selector other than 0 to 5 reaches this branch.
            5 -> FlutterFirebaseCrashlyticsPlugin.g(param1 as FlutterFirebaseCrashlyticsPlugin, param2 as TaskCompletionSource<*>)
            else -> FlutterFirebasePerformancePlugin.f(param1 as FlutterFirebasePerformancePlugin, param2 as TaskCompletionSource<*>)
        }
    }
}
