/*
 * Passes each pixel-copy completion code, with the stored target and source, straight to y9_2.a
 * without checking it.
 */
package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.y9_2

/**
 * Forwards the result of a pixel copy to [y9_2].
 */
class PixelCopyFinishedListener(
    val target: kotlin.jvm.internal.F_2,
    val source: y9_2,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        y9_2.a(target, source, copyResult)
    }
}
