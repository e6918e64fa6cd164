/*
 * Connects a Flutter engine to app lifecycle handling. On attach it creates one AppStateHandler,
 * registers it on both a method channel and an event channel, and sets itself as handler of a
 * third channel that answers only getPlatformVersion. On detach it removes the handler from the
 * process lifecycle's observers and unhooks its own channel.
 */
package app.lifecycle.plugin

import android.os.Build
import androidx.annotation.NonNull
import androidx.lifecycle.ProcessLifecycleOwner
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppStatePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
  var lifecycleObserver: AppStateHandler? = null

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    lifecycleObserver = AppStateHandler().also {
      MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applifecycle_flutter/app_state_method").setMethodCallHandler(it)
      EventChannel(flutterPluginBinding.binaryMessenger, "guru_applifecycle_flutter/app_state_event").setStreamHandler(it)
    }
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applifecycle_flutter")
    channel.setMethodCallHandler(this)
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
    lifecycleObserver?.let {
      ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
      lifecycleObserver = null
    }

    // channel is lateinit, so detaching before any attach throws
    // UninitializedPropertyAccessException.
    channel.setMethodCallHandler(null)
  }

  lateinit var channel: MethodChannel

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
    if (call.method == "getPlatformVersion") {
      // Replies with the OS release prefixed by "Android ", for example "Android 14", and every
      // other method gets notImplemented.
      result.success("Android " + Build.VERSION.RELEASE)
    } else {
      result.notImplemented()
    }
  }
}
