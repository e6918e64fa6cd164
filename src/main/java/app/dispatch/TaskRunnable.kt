/*
 * Runs one of several deferred actions picked by `kind`, casting `target` and `argument` to the
 * types that branch needs. Kind 0 is the final stage of `CallbackAdapter.shutdown`, queued to run
 * after the camera deinit future completes. The default branch delivers a capture result to a
 * listener set and prunes it.
 */
package app.dispatch

import android.app.Activity
import android.hardware.camera2.TotalCaptureResult
import androidx.media3.exoplayer.source.l_2
import app.platformdata.PlatformDataPlugin
import capture.CaptureControl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.w7_2
import concurrent.FutureAdapter
import io.flutter.plugin.common.MethodChannel
import media.SourceInfo
import prefs.PreferenceHelper
import sync.GatedTask
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

class TaskRunnable(val kind: Int, val target: Any, val argument: Any) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> with(target as CameraRuntime) {
                val completer = argument as FutureAdapter.Completer
                // The worker executor is always shut down. The camera executor and scheduler
                // thread are stopped only when a scheduler thread exists.
                workerExecutor.shutdown()
                if (schedulerThread != null) {
                    val cameraExecutor: Executor = executor
                    if (cameraExecutor is CameraExecutor) {
                        synchronized(cameraExecutor.lock) {
                            // Because the check runs under the executor's lock, two shutdowns
                            // reaching this point cannot both shut down the delegate.
                            if (!cameraExecutor.delegate.isShutdown) {
                                cameraExecutor.delegate.shutdown()
                            }
                        }
                    }
                    schedulerThread!!.quit()
                }
                // Completing with null only after the executors stop means anyone waiting on the
                // shutdown future sees them already stopped.
                completer.set(null)
            }
            1 -> (target as l_2).r(argument as SourceInfo)

            2 -> with(target as GatedTask) {
                // The semaphore is stored before `proceed`, and `proceed` runs only when
                // `position` is zero or more; a negative position just stores it.
                semaphore = argument as Semaphore
                if (position >= 0) {
                    proceed()
                }
            }

            3 -> g_2.r(target as g_2, argument as Activity)
            4 -> w7_2.a(target as w7_2, argument as WeakReference<*>)
            // Replies with the stored preference value, or with an empty string when there is no
            // activity or the key is absent.
            5 -> (argument as MethodChannel.Result).success(with(target as PlatformDataPlugin) {
                activity?.run { PreferenceHelper.defaultPreferences(this).getString("IABTCF_PurposeConsents", "") }.orEmpty()
            })

            // Drops every listener that reports it is done with this capture result.
            else -> {
                val listenerSet = target as CaptureControl.ResultListenerSet
                // Matches are collected in a separate set because removing from `listeners` while
                // iterating it would throw ConcurrentModificationException.
                val matched = HashSet<CaptureControl.ResultListener>()
                val listeners = listenerSet.listeners as HashSet<CaptureControl.ResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        matched.add(listener)
                    }
                }
                // When no listener reported done, the removal is skipped and the set stays as it
                // was.
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched)
                }
            }
        }
    }
}
