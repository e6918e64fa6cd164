/*
 * Composable entry point that puts the visibility-aware web view content inside the ad theme, with
 * the dark theme turned off. It keeps no state of its own. Each call that is not skipped builds a
 * new AdWebViewWithVisibility from its fields and hands it to AdTheme inside a keyed composable
 * lambda. The shared visibleState flow is passed through untouched.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import H0.composableLambda
import Le.MutableStateFlow
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.event.interaction.AdEvent
import z0.Composer

internal class AdWebViewThemed(
    private val webView: WebView,
    private val webViewId: Int,
    private val onEvent: (AdEvent) -> Unit,
    private val onShown: () -> Unit,
    private val duration: Long,
    private val contentFactory: (Composer, Int) -> ((r0.k_2, Boolean, Boolean, () -> Unit, (AdEvent) -> Unit, Boolean, me.w_2, me.w_2, Composer, Int) -> Unit),
    private val renderOptions: RenderOptions,
    private val dimension: Float,
    private val showCloseButton: Boolean,
    private val visibleState: MutableStateFlow<Boolean>,
) : (Composer, Int) -> Unit {
    /**
     * Skipping needs both checks to pass. First, p2 masked with 0b1011 must equal 0b0010: p2 =
     * 0b0110 gives 0b0010 and can skip, while p2 = 0b0011 gives 0b0011 and recomposes. Second, the
     * composer must report that skipping is allowed.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skip recomposition when the inputs are unchanged.
        if ((p2 and 0b00001011) ==
            0b00000010 &&
            p1.skipping
        ) {
            p1.skipToGroupEnd()
        } else {
            // The fixed key lets the composer match the content lambda to the same slot on every
            // recomposition.
            AdTheme(
                darkTheme = false,
                content = composableLambda(
                    composer = p1,
                    key = 1635041213,
                    block =
                        AdWebViewWithVisibility(
                            webView = webView,
                            webViewId = webViewId,
                            onEvent = onEvent,
                            onShown = onShown,
                            duration = duration,
                            contentFactory = contentFactory,
                            renderOptions = renderOptions,
                            dimension = dimension,
                            showCloseButton = showCloseButton,
                            visibleState = visibleState,
                        ),
                ),
                composer = p1,
                changed = 48,
            )
        }
    }
}
