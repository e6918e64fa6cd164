/*
 * Runs one deferred action per instance: type picks one of five static handlers that receive task,
 * and any other type invokes task as an Actions.Action. The cast happens inside run, so a
 * mismatched task throws ClassCastException only then.
 */
package app.task.dispatch

import androidx.media3.exoplayer.rtsp.f_2
import com.applovin.impl.x5_2
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import io.bidmachine.media3.exoplayer.mediacodec.e_2

import action.Actions
import work.DeferredWork

class ReleaseTask(@JvmField val task: Any?, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> f_2.o(task as f_2)
            1 -> x5_2.l(task as x5_2)
            2 -> `NativeAd$adPlayCallback$1`.e(task as NativeAd)
            3 -> DeferredWork.perform(task as DeferredWork)
            4 -> e_2.a(task as e_2)
            else -> {
                (task as Actions.Action).invoke()
            }
        }
    }
}
