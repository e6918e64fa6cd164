/*
 * Carries three untyped arguments and a selector in a Runnable. Type 0 answers a Flutter
 * isAppInstalled call, type 1 forwards to a media source helper, and any other value forwards to a
 * Crashlytics plugin helper. The selector comes last in the constructor, unlike in the
 * two-argument runnables.
 */
package app.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.util.Pair

import com.google.android.gms.tasks.TaskCompletionSource

import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin

import app.instances.AdSdkSingleton

class PackageRunnable(
    param1Arg: Any?,
    param2Arg: Any?,
    param3Arg: Any?,
    @JvmField val packageType: Int,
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
        // Nested checks stand in for a when: 0 falls through to the install lookup below, 1 goes
        // to the media helper, and everything else goes to the Crashlytics helper.
        if (packageType != 0) {
            if (packageType != 1) {
                FlutterFirebaseCrashlyticsPlugin.e(param1 as FlutterFirebaseCrashlyticsPlugin, param2 as TaskCompletionSource<*>, param3 as AdSdkSingleton)
                return
            }
            MediaSourceList.a_2.i(param1 as MediaSourceList.a_2, param2 as Pair<*, *>, param3 as MediaLoadData)
            return
        }
        val methodCall = param1 as MethodCall
        val result = param2 as MethodChannel.Result
        val pluginContext = param3 as PlatformDataPlugin
        // A missing package_name argument is replaced instead of being passed to the lookup as
        // null.
        val packageName = methodCall.argument<String?>("package_name") ?: ""
        Log.d("PDC", "isAppInstalled:" + packageName)
        // Requires an attached activity; a null activity throws NullPointerException and no reply
        // is sent.
        val context: Context = pluginContext.activity!!
        val packageManager = context.packageManager
        // installed starts as true and is cleared only by NameNotFoundException; any other
        // exception escapes run() without answering the call.
        var installed = true
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        result.success(installed)
    }
}
