/*
 * Runs one callback chosen by kind, casting the single target to a fixed type before the call.
 * Most kinds make one call. Kind 6 moves h from Backoff to Initial, calls g(), and checks the
 * state before and after. The default kind reopens a camera unless its reopen task was cancelled.
 * Kinds 0, 1, 2, 6 and the default use non-null casts, so a null or mistyped target throws there
 * when run.
 */
package app.callback

import androidx.fragment.app.E_2

import camera.CameraController

import checks.PreconditionChecker

import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.renlarix.sdk.internal.AdRefresher
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel

import guards.StateGuard

import io.bidmachine.media3.exoplayer.dash.DashMediaSource

import java.util.ArrayList

import streams.StreamState

import tasks.ScheduledTask

class DelayedRunnable(
    val target: Any?,
    val kind: Int,
): Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as RewardedAdViewModel.a).`this$0`.rewardedAdDelegate.showAd()
            1 -> (target as ScheduledTask).execute()
            2 -> E_2.c(4, (target as ArrayList<*>))
            3 -> DTBAdMRAIDInterstitialController.e(target as DTBAdMRAIDInterstitialController?)
            4 -> AdRefresher.a(target as AdRefresher?)
            5 -> DashMediaSource.a(target as DashMediaSource?)
            6 -> {
                val dst = target as com.google.firebase.firestore.remote.a_2
                val src = dst.h

                // h must still be Backoff when the delayed task runs. It is set to Initial only
                // after this check and before g() is called.
                PreconditionChecker.checkState(src == StreamState.Backoff, "State should still be backoff but was %s", src)
                dst.h = StreamState.Initial
                dst.g()
                // After g(), the result of d() is checked, with a message saying the stream should
                // have started.
                PreconditionChecker.checkState(dst.d(), "Stream should have started")
            }

            else -> {
                val arg = target as CameraController.DeviceCallback.ReopenTask
                // A cancelled task does nothing, so setting cancelled after posting is enough to
                // stop the reopen.
                if (!arg.cancelled) {
                    val condition =
                        arg.`this$1`.`this$0`.state == CameraController.InternalState.REOPENING || arg.`this$1`.`this$0`.state == CameraController.InternalState.REOPENING_QUIRK
                    // The owning controller must be in one of the two reopening states when the
                    // task runs.
                    StateGuard.checkState(condition, null)

                    // shouldForceOpen picks between forceOpen and open, and both are passed true.
                    if (arg.`this$1`.shouldForceOpen()) {
                        arg.`this$1`.`this$0`.forceOpen(true)
                    } else {
                        arg.`this$1`.`this$0`.open(true)
                    }
                }
            }
        }
    }
}
