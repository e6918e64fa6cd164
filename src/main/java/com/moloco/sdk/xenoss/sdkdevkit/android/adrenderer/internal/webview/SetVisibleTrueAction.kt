/*
 * Sets the given visibility state to true on each call; repeated calls leave it true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlin.Unit

internal class SetVisibleTrueAction(
    private val visibleState: z0.k0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.setValue(true)
    }
}
