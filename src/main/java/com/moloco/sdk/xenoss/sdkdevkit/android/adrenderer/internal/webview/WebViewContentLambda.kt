/*
 * Restart block stored by ComposeWebView. When invoked, it calls ComposeWebView with the stored
 * arguments and the composer it receives, ignores its changed argument, and ORs bit 0 into the
 * stored flags; for example, flags 0x70 becomes 0x71.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentWrapper
import kotlin.Unit

internal class WebViewContentLambda(
    private val webView: WebView,
    private val modifier: L0.j_2?,
    private val content: ContentWrapper?,
    private val flags: Int,
) : (z0.l_2?, Int) -> Unit {
    override fun invoke(composer: z0.l_2?, changed: Int) {

        ComposeWebView(webView, modifier, content, composer, flags or 0x1)
    }
}
