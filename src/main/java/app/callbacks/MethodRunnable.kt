/*
 * Bundles three untyped arguments and a selector into a Runnable; run() casts them by methodType
 * and either does the work inline or forwards to an SDK helper. Two inline branches serve Flutter
 * calls: one sets the window brightness, and the other writes raw sound bytes to a cache file and
 * loads them into the SoundPoolHandler's pool. The sound branch leaves the reply pending in
 * pendingResults, keyed by sound id, so the code that handles load completion must reply from
 * there. Failures are posted to the main-thread handler instead.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import android.webkit.WebView

import com.google.firebase.perf.session.gauges.GaugeManager

import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.io.File
import java.io.FileOutputStream

import gauges.ProcessState
import soundpool.LoadErrorRunnable
import soundpool.LoadFailedRunnable
import soundpool.MainThread
import soundpool.SoundCacheFiles
import soundpool.SoundPoolHandler

class MethodRunnable(
    param1Arg: Any?,
    param2Arg: Any?,
    param3Arg: Any?,
    @JvmField val methodType: Int,
) : Runnable {
    @JvmField val param1: Any?
    @JvmField val param2: Any?
    @JvmField val param3: Any?

    init {
        param1 = param1Arg
        param2 = param2Arg
        param3 = param3Arg
    }

    override fun run() {
        when (methodType) {
            0 -> {
                val methodCall = param1 as MethodCall
                val pluginContext = param2 as PlatformDataPlugin
                val result = param3 as MethodChannel.Result
                // Falls back to full brightness 1.0 when the argument is absent; the value is
                // narrowed to Float because screenBrightness is a float field.
                val brightnessValue = methodCall.argument<Double>("brightness") ?: 1.0
                Log.d("PDC", "brightness:" + brightnessValue)
                val brightness = brightnessValue.toFloat()
                // Assigning the attributes back through the setter is what makes the window apply
                // the change. If the activity is null, both lines do nothing and success is still
                // reported.
                val attributes = pluginContext.activity?.window?.attributes?.apply {
                    screenBrightness = brightness
                }
                pluginContext.activity?.window?.attributes = attributes
                result.success(true)
            }
            1 -> GaugeManager.a(
                param1 as GaugeManager,
                param2 as String,
                param3 as ProcessState
            )
            2 -> {
                val methodCall = param1 as MethodCall
                val soundPoolHandler = param2 as SoundPoolHandler
                val result = param3 as MethodChannel.Result
                try {
                    // A failed cast here, such as a missing rawSound or a non-Int priority, is
                    // caught below and reported through LoadErrorRunnable.
                    val map = methodCall.arguments as Map<*, *>
                    val bytes = map["rawSound"] as ByteArray
                    val priority = map["priority"] as Int
                    val context: Context = soundPoolHandler.context

                    // Directory creation and temp-file creation run under SoundCacheFiles.lock, so
                    // concurrent loads do not race on the shared cache directory.
                    val cacheFile = synchronized(SoundCacheFiles.lock) {
                        val cacheDir = File(context.cacheDir, ".sound_pool_caches")
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }
                        File.createTempFile("sound", "pool", cacheDir).apply {
                            deleteOnExit()
                        }
                    }

                    // load() is called inside use, so the stream is still open at that point and
                    // is closed only when the block ends.
                    FileOutputStream(cacheFile).use {
                        it.write(bytes)
                        cacheFile.deleteOnExit()
                        val soundId = soundPoolHandler.soundPool.load(cacheFile.absolutePath, priority)
                        // A non-negative id parks the reply in pendingResults until loading
                        // completes; a negative id is reported on the main thread through
                        // LoadFailedRunnable.
                        if (soundId > -1) {
                            soundPoolHandler.pendingResults.put(soundId, result)
                        } else {
                            MainThread.handler.post(LoadFailedRunnable(result, soundId))
                        }
                    }
                } catch (err: Throwable) {
                    // Flutter replies belong on the main thread, so errors are posted to its
                    // handler rather than answered here.
                    MainThread.handler.post(LoadErrorRunnable(result, err))
                }
            }
            // InternalAd.e receives the ad, a Context and the load listener in that order.
            3 -> InternalAd.e(
                param1 as InternalAd,
                param2 as Context,
                param3 as InternalLoadListener
            )
            4 -> FlutterFirebaseAuthUser.F(
                param1 as GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp,
                param2 as GeneratedAndroidFirebaseAuth.Result<*>,
                param3 as Boolean?
            )
            else -> WebViewClientProxyApi.WebViewClientImpl.m(
                param1 as WebViewClientProxyApi.WebViewClientImpl,
                param2 as WebView,
                param3 as String
            )
        }
    }
}
