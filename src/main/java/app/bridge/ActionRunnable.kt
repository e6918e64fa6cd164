/*
 * Runs one of seven actions chosen by the integer kind, casting the untyped target and argument to
 * the types that action needs, so a mismatched pairing throws ClassCastException inside run. Kind
 * 0 swaps the pending completer on a CaptureOptionsControl and, when the control is active, starts
 * a ControlResolver future whose completion runs CaptureOptionsTask on the control's executor. The
 * other kinds forward the argument to a single callback or helper.
 */
package app.bridge

import app.async.ImageReaderProxy
import android.app.job.JobParameters
import android.util.Log
import androidx.camera.core.CameraControl
import androidx.fragment.app.O_2
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.media.tc_2
import concurrent.FutureAdapter
import futures.ChainedFuture
import io.flutter.plugin.common.MethodChannel
import resolvers.ControlResolver

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [argument].
 */
class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val completer = argument as FutureAdapter.Completer<Void>?
                val control = target as CaptureOptionsControl
                // The flag stays true while the control is inactive and is cleared only after the
                // future has been started.
                control.pendingUpdate = true
                val error = CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.")
                val previous = control.completer
                if (previous != null) {
                    // A completer left waiting from an earlier call is failed with the
                    // cancellation error before it is replaced.
                    previous.setException(error)
                    control.completer = null
                }
                control.completer = completer
                if (control.isActive) {
                    val cameraControl = control.cameraControl
                    ChainedFuture.from(FutureAdapter.getFuture(ControlResolver(cameraControl, 13)))
                        .addListener(CaptureOptionsTask(control, 0), control.executor)
                    control.pendingUpdate = false
                }
            }
            1 -> {
                val image = target as androidx.camera.core.f_2
                (argument as ImageReaderProxy.ImageCallback).onImage(image)
            }
            // Passing false asks the job scheduler not to reschedule the job.
            2 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            3 -> {
                val operation = target as O_2.c_2
                val effect = argument as androidx.fragment.app.d_2.g_2
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(effect)
            }
            4 -> l2_2.N(target as AppLovinAdDisplayListener?, argument as AppLovinAd?)
            5 -> {
                val message = (argument as Throwable).message
                (target as MethodChannel.Result).error(
                    "GetGoogleAdId",
                    "Failed to get Google Ad ID",
                    message
                )
            }
            else -> tc_2.a(
                target as tc_2?,
                argument as MutableMap<Any?, Any?>?
            )
        }
    }
}
