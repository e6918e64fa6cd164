/*
 * Holds everything needed to render a VAST ad container and replays it as a composable function.
 * Each call passes the stored activity, renderer, WebView and its id, MRAID controller and
 * callbacks, view factory, render config, content and button colors to RenderVastAdContainer with
 * the current composer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import H0.ComposableLambda
import android.app.Activity
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.event.interaction.AdEvent
import z0.Composer
import Le.MutableStateFlow
import android.content.Context
import android.view.View

internal class VastAdContainerContent(
    private val activity: Activity,
    private val vastAdRenderer: VastAdRenderer,
    private val webView: WebView,
    private val webViewId: Int,
    private val mraidController: MraidController,
    private val mraidCallbacks: MraidCallbacks,
    private val webViewFactory: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdEvent) -> Unit, () -> Unit, RenderOptions, x1.d_2, Boolean) -> View,
    private val adRenderConfig: AdRenderConfig,
    private val content: (r0.k_2, Boolean, Boolean, () -> Unit, (AdEvent) -> Unit, Boolean, me.w_2, me.w_2, Composer, Int) -> Unit,
    private val buttonColors: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The p2 flags from the caller are ignored; only the changed value captured at construction is
     * used.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Or-ing changed with 1 sets the lowest bit and keeps the rest, so a stored 6 becomes 7
        // and a stored 7 stays 7.
        RenderVastAdContainer(
            activity = activity,
            vastAdRenderer = vastAdRenderer,
            webView = webView,
            webViewId = webViewId,
            mraidController = mraidController,
            mraidCallbacks = mraidCallbacks,
            webViewFactory = webViewFactory,
            adRenderConfig = adRenderConfig,
            content = content,
            buttonColors = buttonColors,
            composer = p1,
            changed = changed or(1),
        )
    }
}
