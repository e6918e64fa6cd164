/*
 * Flutter plugin that reports device orientation. The method channel's start and stop calls create
 * and enable, or disable and drop, a DeviceOrientationListener, and the event channel streams each
 * new orientation's name to Dart. The activity comes from the ActivityAware callbacks and must be
 * attached before start or listen; otherwise the call is refused. The listener reads activity,
 * eventSink and orientation directly from this object.
 */
package app.orientation

import android.app.Activity
import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** GuruOrientationPlugin */
class GuruOrientationPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /**
     * lateinit: set in onAttachedToEngine, which must run before onDetachedFromEngine.
     */
    private lateinit var channel: MethodChannel

    /**
     * Set by onListen and cleared by onCancel; while it is null the listener's events are dropped.
     */
    var eventSink: EventChannel.EventSink? = null

    /**
     * Attached in onAttachedToActivity and cleared in onDetachedFromActivity; the listener
     * dereferences it with !!.
     */
    var activity: Activity? = null

    var orientationListener: DeviceOrientationListener? = null

    /**
     * Last orientation sent. stop does not reset it, so after a restart an unchanged orientation
     * is not sent again.
     */
    var orientation: ScreenOrientation = ScreenOrientation.Unknown

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "guru_orientation/method")
        channel.setMethodCallHandler(this)
        EventChannel(flutterPluginBinding.binaryMessenger, "guru_orientation/event").setStreamHandler(
            this
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (activity == null) {
            Log.d("GuruOrientation", "GuruOrientationPlugin onMethodCall activity is null")

            // Without an activity no listener can be built, so the call reports an error instead.
            result.error("no_activity", "GuruOrientationPlugin requires a foreground activity", null)
            return
        }

        Log.d("GuruOrientation", "onMethod ${call.method}")

        when (call.method) {
            "start" -> {
                // The listener is stored even when the device cannot detect orientation, in which
                // case it is never enabled. A listener of an earlier start stops first.
                orientationListener?.disable()
                orientationListener = DeviceOrientationListener(this, activity!!).also {
                    if (it.canDetectOrientation()) {
                        it.enable()
                        Log.i("GuruOrientation", "Start Detect Orientation...")
                    } else {
                        Log.w("GuruOrientation", "Cannot detect orientation")
                    }
                }
                result.success(null)
            }

            "stop" -> {
                orientationListener?.let {
                    it.disable()
                    Log.i("GuruOrientation", "Stop Detect Orientation...")
                }

                // Cleared even when no listener existed, so stop can be called any number of
                // times.
                orientationListener = null
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    override fun onListen(args: Any?, events: EventChannel.EventSink?) {
        if (activity == null) {
            // Refuses to start the stream while no activity is attached, instead of keeping a sink
            // that no listener could feed.
            throw IllegalStateException("Cannot start listening while activity is detached")
        }

        eventSink = events

        Log.d("GuruOrientation", "onListen $args")
    }

    override fun onCancel(args: Any?) {
        eventSink = null

        Log.d("GuruOrientation", "onCancel $args")
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * The stored activity stays until the recreated one is reattached.
     */
    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onDetachedFromActivity() {
        // From here on, method calls and onListen are refused until an activity is attached again.
        orientationListener?.disable()
        orientationListener = null
        activity = null
    }
}
