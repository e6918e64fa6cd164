/*
 * Answers keep_screen_on: sets or clears the activity window's keep-screen-on flag from the
 * optional "on" argument (default true), then replies true.
 */
package app.callbacks

import android.view.WindowManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class KeepScreenOnAction(
    val call: MethodCall,
    val plugin: PlatformDataPlugin,
    val result: MethodChannel.Result,
    val kind: Int,
) : Runnable {
    override fun run() {
        val window = plugin.activity?.window
        if (call.argument<Boolean>("on") ?: true) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        result.success(true)
    }
}
