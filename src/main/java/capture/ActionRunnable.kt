/*
 * Runs one of five fixed actions on its target, chosen by kind when the runnable executes. The
 * target must be of the type that its kind casts it to, or run throws ClassCastException. Every
 * kind outside 0 to 3 reaches the final branch.
 */
package capture

import com.renlarix.sdk.RenlaRixOmniAd
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManager
import navigation.HostActivity

class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val runner = target as DeferredRunner
                runner.pending = null
                runner.runPending()
            }
            1 -> {
                val recorder = (target as androidx.camera.video.internal.audio.b.a_2).`this$0`
                recorder.q = true
                if (recorder.g == androidx.camera.video.internal.audio.b.b_2.STARTED) {
                    recorder.a()
                }
            }
            2 -> RenlaRixOmniAd.c(target as RenlaRixOmniAd?)
            3 -> {
                val reporter = target as HostActivity.DrawnReporter
                val pending = reporter.pendingRunnable
                if (pending != null) {
                    // The stored runnable is cleared only after it returns, so one that throws
                    // stays stored.
                    pending.run()
                    reporter.pendingRunnable = null
                }
            }
            else -> CameraXLibraryPigeonInstanceManager.a(target as CameraXLibraryPigeonInstanceManager?)
        }
    }
}
