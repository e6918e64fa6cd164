/*
 * Defers one of two three-argument calls as a Runnable, chosen by kind. Kind 0 forwards a format
 * change through the audio event listener, and any other kind ends a view transition on its
 * container and then hands animationInfo to c.a.c.
 */
package app.callbacks2

import android.view.View
import android.view.ViewGroup

import media.FormatChangeInfo

class ViewRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (first as AudioEventDispatcher).listener.`this$0`.r.l(
                    second as androidx.media3.common.a_2?,
                    third as FormatChangeInfo?
                )
            }

            else -> {
                val container = first as ViewGroup
                val view = second as View?
                val animationInfo = third as androidx.fragment.app.b.a_2
                // The transition is ended before animationInfo is passed on, so the callback runs
                // after the container has finished with the view.
                container.endViewTransition(view)
                animationInfo.c.a.c(animationInfo)
            }
        }
    }
}
