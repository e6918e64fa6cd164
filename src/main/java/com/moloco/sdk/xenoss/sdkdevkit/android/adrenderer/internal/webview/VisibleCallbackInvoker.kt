/*
 * A no-argument callback that forwards to onVisible only when visibleState.value is true at the
 * moment of the call; otherwise nothing happens.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererCallback

internal class VisibleCallbackInvoker(
    private val visibleState: a0_2<Boolean>,
    private val onVisible: StaticRendererCallback,
) : Function0<Unit> {
        override fun invoke () {
            if (visibleState.value) {
                onVisible.invoke()
            }
        }
    }
