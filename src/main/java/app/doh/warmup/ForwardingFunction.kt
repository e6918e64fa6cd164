/*
 * Implements a two-argument function whose kind selects the action. A kind of 0 forwards both
 * arguments as strings to AndroidDohPlugin.log, and any other value writes a retry line through
 * retryNonSuspend.
 */
package app.doh.warmup

import Hd.e0_2
import Kd.d_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g_2

/** Two-argument callback whose behaviour is selected by [kind]. */
class ForwardingFunction(
    val kind: Int,
    val target: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // These casts throw ClassCastException if target or either argument has a different
            // runtime type.
            0 -> (target as AndroidDohPlugin).log(p1 as String, p2 as String)
            else -> retryNonSuspend(target, p1, p2)
        }
    }

    // Logs a retry attempt of a media download request.
    private fun retryNonSuspend(target: Any, p1: Any?, p2: Any?) {
        target as g_2
        val attempt = p1 as e0_2
        p2 as d_2
        MolocoLogger.info(
            "ChunkedMediaDownloader",
            "Retry attempt #${attempt.b} for ${attempt.a.a}",
        )
    }
}
