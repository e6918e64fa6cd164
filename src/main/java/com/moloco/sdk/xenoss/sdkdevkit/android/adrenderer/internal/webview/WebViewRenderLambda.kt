/*
 * Restart block that recomposes RenderAdWebView with eleven values captured at construction, plus
 * renderFlags. Each invocation reads every field once into a local variable, then passes them
 * along with the composer it receives. The changed value passed in is overwritten before use, so
 * the flags sent to RenderAdWebView depend only on renderFlags, and a caller cannot change them.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction.Button
import kotlin.Unit

internal class WebViewRenderLambda(
    private val webView: WebView,
    private val slotCount: Int,
    private val visibleState: z0.k0_2<Boolean>,
    private val onClick: (Button) -> Unit,
    private val onDispose: () -> Unit,
    private val modifier: L0.j_2,
    private val timeout: Long,
    private val content: ((r0.k_2, Boolean, Boolean, () -> Unit, (Button) -> Unit, Boolean, me.w_2, me.w_2, z0.l_2, Int) -> Unit)?,
    private val slot: ContentWrapper?,
    private val alpha: Float,
    private val enabled: Boolean,
    private val renderFlags: Int,
) : (z0.l_2, Int) -> Unit {
    override fun invoke(composer: z0.l_2, changed: Int) {
        var composer = composer
        var changed = changed
        val loweringWebView = webView
        val loweringSlotCount = slotCount
        val loweringVisibleState = visibleState
        val loweringOnClick: (Button) -> Unit = onClick
        val loweringOnDispose = onDispose
        val loweringModifier = modifier
        val loweringTimeout = timeout
        val loweringContent = content
        val loweringSlot = slot
        val loweringAlpha = alpha
        val loweringEnabled = enabled
        // The incoming changed is discarded and bit 0 is forced on; for example, renderFlags 0
        // becomes 1, and 0x30 becomes 0x31.
        changed = renderFlags or 0x1
        RenderAdWebView(
            loweringWebView,
            loweringSlotCount,
            loweringVisibleState,
            loweringOnClick,
            loweringOnDispose,
            loweringModifier,
            loweringTimeout,
            loweringContent,
            loweringSlot,
            loweringAlpha,
            loweringEnabled,
            composer,
            changed
        )
    }
}
