/*
 * Turns raw sensor angles into one of four ScreenOrientation values and pushes each new value to
 * Flutter through the plugin. It reads plugin.activity on every reading that is not
 * ORIENTATION_UNKNOWN, so the activity must stay attached while the listener is enabled. It also
 * writes plugin.orientation, which is the shared state used to send only changes. The rounded
 * angle is corrected by a quarter turn when the display rotation disagrees with the configured
 * orientation, so results stay consistent with how the screen is actually shown.
 */
package app.orientation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Build
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager

class DeviceOrientationListener(
    private val plugin: GuruOrientationPlugin,
    activity: Activity
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {

    override fun onOrientationChanged(orientation: Int) {
        // OrientationEventListener reports ORIENTATION_UNKNOWN when no angle can be read, for
        // example when the device lies flat, and that maps straight to Unknown.
        val deviceOrientation: ScreenOrientation = if (orientation == ORIENTATION_UNKNOWN) {
            ScreenOrientation.Unknown
        } else {
            val configuration = plugin.activity!!.resources.configuration
            // From API 30 the rotation comes from Activity.display; older versions read it from
            // the WindowManager's default display.
            val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                plugin.activity!!.display!!.rotation
            } else {
                (plugin.activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            }

            // Shift by a quarter turn when the display rotation and the configured orientation disagree
            val roundedOrientation: Int =
                (((orientation + 45) % 360) / 90) * 90 + if (
                    (
                            (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) &&
                                    (
                                            rotation == Surface.ROTATION_90 ||
                                                    rotation == Surface.ROTATION_270
                                            )
                            ) || (
                            (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) &&
                                    (
                                            rotation == Surface.ROTATION_0 ||
                                                    rotation == Surface.ROTATION_180
                                            )
                            )
                ) 90 else 0
            // The angle is rounded to the nearest quarter turn, and % 4 wraps 360 back to 0. For
            // 350: (395 % 360) / 90 = 0, so PortraitUp. With a portrait configuration at
            // ROTATION_90 the +90 shift gives 90 instead, so LandscapeRight.
            when ((roundedOrientation / 90) % 4) {
                0 -> ScreenOrientation.PortraitUp
                1 -> ScreenOrientation.LandscapeRight
                2 -> ScreenOrientation.PortraitDown
                3 -> ScreenOrientation.LandscapeLeft
                else -> ScreenOrientation.Unknown
            }
        }

        // Only changes are sent; plugin.orientation is updated even when no event sink is
        // listening, so that reading is not sent later.
        if (deviceOrientation != plugin.orientation) {
            plugin.orientation = deviceOrientation
            plugin.eventSink?.success(deviceOrientation.name)
        }
    }
}
