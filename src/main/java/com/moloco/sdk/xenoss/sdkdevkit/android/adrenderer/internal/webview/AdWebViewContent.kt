/*
 * Draws the ad web view with its privacy footer while keeping one visibility Boolean alive across
 * invocations and copying its changes into sharedVisible. When not skipped, invoke reuses the
 * stored state (or creates one seeded from sharedVisible), has T_2.e run
 * AdWebViewVisibilitySuspend on it, builds the inner content through contentBuilder, and forwards
 * everything to renderPrivacyFooter.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import r0.k_2
import z0.T_2
import z0.a1_2
import z0.l_2
import z0.m0_2
import z0.n1_2
import ne.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

import android.webkit.WebView

internal class AdWebViewContent(
    private val webView: WebView,
    private val layoutId: Int,
    private val onInit: (UserEventBuilderService.Event.Payload) -> Unit,
    private val onDispose: () -> Unit,
    private val timeoutMillis: Long,
    private val contentBuilder: Function2<l_2, Int, Ae.a_2<k_2, Boolean, Boolean, () -> Unit, (UserEventBuilderService.Event.Payload) -> Unit, Boolean, w_2, w_2, l_2, Int, Unit>>,
    private val adParams: ContentSlot,
    private val density: Float,
    private val visible: Boolean,
    private val sharedVisible: a0_2<Boolean>
) : Function2<l_2, Int, Unit> {
    /**
     * Only bits 0, 1 and 3 of changed are tested: 2 and 6 both mask to 2 and may skip when
     * composer.a() is true, while 3 masks to 3 and always renders.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0xB) == 2 && composer.a()) {
            composer.h()
        } else {
            composer.u(-492369756)
            var visibleState = composer.v()
            val emptyObj = l_2.a_2.a
            // A new state is seeded only on this branch, so later changes to sharedVisible do not
            // reset a state object that is already stored.
            if (visibleState === emptyObj) {
                val mut = a1_2.c(sharedVisible.value, n1_2.a)
                composer.q(mut)
                visibleState = mut
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            val rememberedVisible = visibleState as m0_2<Boolean>
            T_2.e(Unit, { AdWebViewVisibilitySuspend(rememberedVisible, sharedVisible) }, composer)
            val content = contentBuilder.invoke(composer, 0)
            // content2 is always null here, and changed is the fixed value 392.
            renderPrivacyFooter(
                webView = webView,
                layoutId = layoutId,
                visibleState = rememberedVisible,
                onInit = onInit,
                onDispose = onDispose,
                content2 = null,
                timeoutMillis = timeoutMillis,
                content = content,
                adParams = adParams,
                density = density,
                visible = visible,
                composer = composer,
                changed = 392
            )
        }
    }
}
