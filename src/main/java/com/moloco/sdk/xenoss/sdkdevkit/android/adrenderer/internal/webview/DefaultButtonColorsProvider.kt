/*
 * Composable provider that returns the default button colors, passing null or 0L for every
 * override.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import H0.ComposableLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonDefaults
import z0.Composer

internal object DefaultButtonColorsProvider : (Composer, Int) -> ComposableLambda {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ): ComposableLambda {
        p1.startReplaceableGroup(-189169605)
        ButtonDefaults.defaultButtonColors(
            containerColor = null,
            iconColor = null,
            progressBarColor = 0L,
            highlightCircleColor = 0L,
            timerCircleFillColor = 0L,
            skipIcon = null,
            skipIconAfterSeconds = null,
            composer = p1,
            changed = 255,
        ).also {
            // The group opened above is closed before the result is returned from inside also, so
            // each start stays paired with an end.
            p1.endReplaceableGroup()
            return it
        }
    }
}
