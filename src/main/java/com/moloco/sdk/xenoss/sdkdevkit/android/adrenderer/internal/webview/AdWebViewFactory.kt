/*
 * Turns a stored nine-argument view builder into a plain Context-to-View function, so callers
 * supply only a Context. Each call passes on the stored WebView, its id, the shared visibility
 * flow and the render settings. It also passes a new CloseButtonVisibleCallback built from that
 * same flow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Le.MutableStateFlow
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.event.interaction.AdEvent

internal class AdWebViewFactory(
    private val factory: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdEvent) -> Unit, () -> Unit, RenderOptions, x1.d_2, Boolean) -> View,
    private val webView: WebView,
    private val webViewId: Int,
    private val visible: MutableStateFlow<Boolean>,
    private val staticRenderer: StaticRenderer,
    private val renderConfig: AdRenderConfig,
    private val onShown: StaticRenderCallback,
) : (Context) -> View {
    /**
     * Nothing is cached, so every call builds a new View and a new callback around the same
     * WebView and flow. The last argument is always false.
     */
    override fun invoke(context: Context): View =
        factory(
            context,
            webView,
            webViewId,
            visible,
            staticRenderer,
            CloseButtonVisibleCallback(visible, onShown),
            renderConfig,
            x1.d_2(CloseButtonSize),
            false,
        )
}
