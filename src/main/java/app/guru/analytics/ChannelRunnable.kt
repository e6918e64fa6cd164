/*
 * Gives two deferred notifications one Runnable type: the plugin constructor sends code and error
 * text to Dart as onAnalyticsCallback, and the camera constructor passes a device and error code
 * to the notifier's callback.
 */
package app.guru.analytics

import android.hardware.camera2.CameraDevice
import app.camera.CameraStateHolder

/**
 * kind is set only by the two public constructors, 0 for the plugin and 1 for the camera, so the
 * casts in run match their targets.
 */
class ChannelRunnable private constructor(val kind: Int, val target: Any, val code: Int, val extra: Any?): Runnable {
  constructor(target: AnalyticsPlugin, code: Int, extra: String) : this(0, target, code, extra)
  constructor(target: CameraStateHolder.CameraErrorNotifier, extra: CameraDevice, code: Int) : this(1, target, code, extra)

  override fun run() {
    if (kind == 0) {
      ((target as AnalyticsPlugin).channel).invokeMethod("onAnalyticsCallback", mapOf(
        "code" to code,
        "errorInfo" to extra as String
      ))
    } else {
      (target as CameraStateHolder.CameraErrorNotifier).callback.onError(extra as CameraDevice, code)
    }
  }
}
