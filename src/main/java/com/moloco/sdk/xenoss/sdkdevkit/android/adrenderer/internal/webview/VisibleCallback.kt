/*
 * Calls onShown only when the visibility flow reads true at invoke time; the value is read fresh
 * on each call, never cached.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Le.MutableStateFlow
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderCallback

internal class VisibleCallback(
    private val visible: MutableStateFlow<Boolean>,
    private val onShown: StaticRenderCallback,
) : () -> Unit {
    override fun invoke() {
        if (visible.value) {
            onShown()
        }
    }
}
