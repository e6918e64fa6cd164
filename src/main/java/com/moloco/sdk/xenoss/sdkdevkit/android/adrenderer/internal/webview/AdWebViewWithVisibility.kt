/*
 * Composable that gives the ad content a visibility state Compose can observe, tied to a shared
 * flow. On first composition it seeds a remembered MutableState from the flow. It then starts one
 * effect that copies each later change of that state back into the flow. Finally it builds the
 * content from contentFactory and renders it with RenderAdContent, which gets the local state
 * rather than the flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Le.MutableStateFlow
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.event.interaction.AdEvent
import z0.Composer
import z0.LaunchedEffect
import z0.MutableState
import z0.mutableStateOf
import z0.snapshotFlow
import z0.structuralEqualityPolicy

internal class AdWebViewWithVisibility(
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
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        // Skip recomposition when the inputs are unchanged.
        if ((p2 and 0b00001011) ==
            0b00000010 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // Remembered local copy of the shared visibility state.
            composer.startReplaceableGroup(-492369756)
            var value = composer.rememberedValue()
            // Composer.Empty comes back only on the first composition of this slot, so the state
            // is created and seeded once and later passes reuse it.
            if (value === Composer.Empty) {
                // This is the only read from the flow; nothing here copies later flow changes into
                // the local state.
                value =
                    mutableStateOf(
                        value = visibleState.value,
                        policy = structuralEqualityPolicy(),
                    )
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            // With Unit as its key, the effect below starts once on entering composition and is
            // not restarted by recomposition. Because snapshotFlow emits only when the value
            // differs from the last one, setting true twice writes the flow once.
            val visible = value as MutableState<Boolean>
            // Push every change of the local state back into the shared flow.
            LaunchedEffect(
                key1 = Unit,
                block = {
                    snapshotFlow { visible.value }.collect { visibleState.value = it }
                },
                composer = composer,
            )
            val content = contentFactory(composer, 0)
            RenderAdContent(
                webView = webView,
                webViewId = webViewId,
                visible = visible,
                onEvent = onEvent,
                onShown = onShown,
                modifier = null,
                duration = duration,
                content = content,
                renderOptions = renderOptions,
                closeButtonSize = dimension,
                showCloseButton = showCloseButton,
                composer = composer,
                changed = 392,
            )
        }
    }
}
