/*
 * Answers is_kept_screen_on: whether the activity window holds the keep-screen-on flag.
 */
package app.callbacks

import android.view.WindowManager
import io.flutter.plugin.common.MethodChannel

class ScreenOnQuery(
    val kind: Int,
    val plugin: PlatformDataPlugin,
    val result: MethodChannel.Result,
) : Runnable {
    override fun run() {
        val flags = plugin.activity?.window?.attributes?.flags ?: 0
        result.success(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
