/*
 * Forwards to onShown only when the shared visibility flow reads true at the moment of invocation;
 * when it reads false, the call does nothing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Le.MutableStateFlow
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderCallback

internal class CloseButtonVisibleCallback(
    private val visible: MutableStateFlow<Boolean>,
    private val onShown: StaticRenderCallback,
) : () -> Unit {
    override fun invoke() {
        CloseButtonSize
        if (visible.value) {
            onShown()
        }
    }
}
