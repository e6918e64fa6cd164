/*
 * Wraps AdWebViewContent in AdTheme.Themed, forwarding the same ten constructor values unchanged,
 * so the web view content and its privacy footer render inside that theme. The skip check matches
 * the one in AdWebViewContent, and a fresh AdWebViewContent is built on each pass that is not
 * skipped.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import r0.k_2
import z0.l_2
import ne.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

import android.webkit.WebView

internal class AdWebViewThemedContent(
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
     * changed values of 2 or 6 mask to 2 and can skip when composer.a() returns true; 3 masks to 3
     * and always renders.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0xB) == 2 && composer.a()) {
            composer.h()
        } else {
            // The content goes through H0.d_2.b under the fixed key 1635041213 with the current
            // composer; false and 48 are the constant remaining arguments to Themed.
            AdTheme.Themed(
                false,
                H0.d_2.b(composer, 1635041213, AdWebViewContent(
                    webView = webView,
                    layoutId = layoutId,
                    onInit = onInit,
                    onDispose = onDispose,
                    timeoutMillis = timeoutMillis,
                    contentBuilder = contentBuilder,
                    adParams = adParams,
                    density = density,
                    visible = visible,
                    sharedVisible = sharedVisible
                )),
                composer,
                48
            )
        }
    }
}
