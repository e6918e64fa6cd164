/*
 * Tells Dart when the app goes to the foreground or the background. It observes the process
 * lifecycle from its creation until AppStatePlugin removes it, and while Dart listens on the event
 * channel it sends "foreground" when the app's first activity starts and "background" when its last
 * one stops. No method of its method channel is named anywhere, so every call answers
 * notImplemented.
 */
package app.lifecycle.plugin

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppStateHandler : MethodChannel.MethodCallHandler, EventChannel.StreamHandler, DefaultLifecycleObserver {
  private var eventSink: EventChannel.EventSink? = null

  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    result.notImplemented()
  }

  override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
    eventSink = events
  }

  override fun onCancel(arguments: Any?) {
    eventSink = null
  }

  override fun onStart(owner: LifecycleOwner) {
    eventSink?.success("foreground")
  }

  override fun onStop(owner: LifecycleOwner) {
    eventSink?.success("background")
  }
}
