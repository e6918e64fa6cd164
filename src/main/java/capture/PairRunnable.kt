/*
 * Runs one of eight actions that pair a target with an argument, chosen by kind. Both are cast to
 * the types that kind expects, and kinds outside 0 to 6 reach the final branch. Most kinds pass
 * both values to static helpers.
 */
package capture

import android.util.Pair
import channel.PendingReply
import com.google.android.gms.ads.LoadAdError
import com.inmobi.media.L4_2
import com.inmobi.media.T1_2
import com.inmobi.media.f2_2
import com.inmobi.media.q0_2
import com.inmobi.media.w5_2
import imaging.CaptureUseCase
import io.bidmachine.media3.exoplayer.MediaSourceList
import io.bidmachine.media3.exoplayer.offline.DownloadService
import navigation.HostActivity
import navigation.OnBackCallbackRegistry
import java.util.Objects

class PairRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val callback = (target as PictureRequest).savedCallback()
                // The saved callback and the results both go through requireNonNull, so either one
                // being null throws NullPointerException before onImageSaved is called.
                Objects.requireNonNull(callback)
                val results = argument as CaptureUseCase.OutputResults?
                Objects.requireNonNull(results)
                callback.onImageSaved(results)
            }
            // The argument, which may be null, is delivered as the success value of the pending
            // reply.
            1 -> (target as PendingReply).result.success(argument)
            2 -> {
                val host = target as HostActivity
                host.addObserverForBackInvoker(argument as OnBackCallbackRegistry)
            }
            3 -> io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.b.b(
                target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.b?,
                argument as LoadAdError?
            )
            4 -> {
                val pair = argument as Pair<*, *>?
                MediaSourceList.a_2.c(target as MediaSourceList.a_2?, pair)
            }
            5 -> DownloadService.b.a(target as DownloadService.b?, argument as DownloadService?)
            6 -> f2_2.a(target as T1_2?, argument as L4_2?)
            else -> w5_2.a(target as w5_2?, argument as q0_2?)
        }
    }
}
