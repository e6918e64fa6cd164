/*
 * Adapts renderVastAdScreen to a two-argument function over l_2 and Int, so it can be passed where
 * such a function is expected. The captured activity, ad, web view, MRAID objects, renderer,
 * environment and content are passed through unchanged on every invoke; only the flags are
 * adjusted.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import r0.k_2
import z0.l_2
import ne.w_2
import x1.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEnvironment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidDismissAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView

internal class AdWebViewRenderAction(
    private val activity: Activity,
    private val vastAd: VastAd,
    private val webView: WebView,
    private val layoutId: Int,
    private val mraidBridge: MraidProperties,
    private val mraidHelper: MraidDismissAction,
    private val renderContent: Ae.t_2<Context, WebView, Int, a0_2<Boolean>, (UserEventBuilderService.Event.Payload) -> Unit, () -> Unit, ContentSlot, e_2, Boolean, View>,
    private val adParams: AdEnvironment,
    private val content: Ae.a_2<k_2, Boolean, Boolean, () -> Unit, (UserEventBuilderService.Event.Payload) -> Unit, Boolean, w_2, w_2, l_2, Int, Unit>,
    private val content2: H0.a_2,
    private val changedFlags: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // The incoming changed argument is ignored. The stored changedFlags with bit 1 ORed in are
        // passed instead, so 0 becomes 1, 6 becomes 7, and an odd value stays as it is. Composer
        // is the only argument taken from the call.
        renderVastAdScreen(
            activity = activity,
            vastAd = vastAd,
            webView = webView,
            layoutId = layoutId,
            mraidBridge = mraidBridge,
            mraidHelper = mraidHelper,
            renderContent = renderContent,
            adParams = adParams,
            content = content,
            content2 = content2,
            composer = composer,
            changed = changedFlags or 1,
        )
    }
}
