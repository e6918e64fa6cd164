/*
 * Adapts renderAdWebViewScreen to a two-argument function over l_2 and Int. It captures the
 * activity, web view, layout id, static renderer, click handler, render factory and environment
 * once and passes them unchanged on every invoke.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import x1.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEnvironment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import z0.l_2

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView

internal class WebViewRenderHandler(
    private val activity: Activity,
    private val webView: WebView,
    private val layoutId: Int,
    private val staticRenderer: StaticRenderer,
    private val onClickHandler: StaticRendererCallback,
    private val renderContent: Ae.t_2<Context, WebView, Int, a0_2<Boolean>, (UserEventBuilderService.Event.Payload) -> Unit, () -> Unit, ContentSlot, e_2, Boolean, View>,
    private val adParams: AdEnvironment,
    private val changedFlags: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // The received changed value is dropped, and changedFlags with the lowest bit forced on is
        // used instead; for example, 4 becomes 5 and 5 stays 5.
        renderAdWebViewScreen(
            activity = activity,
            webView = webView,
            layoutId = layoutId,
            staticRenderer = staticRenderer,
            onClickHandler = onClickHandler,
            renderContent = renderContent,
            adParams = adParams,
            composer = composer,
            changed = changedFlags or 1
        )
    }
}
