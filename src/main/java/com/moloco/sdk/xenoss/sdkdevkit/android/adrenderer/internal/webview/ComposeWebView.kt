/*
 * Composes the WebView, then passes a blank body to the content wrapper when one is given. It
 * registers a disposable effect on the WebView that creates a WebViewDisposer, and stores a
 * WebViewContentLambda that reruns this function with the same arguments. The composer must be
 * non-null, because the first line uses !! on it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentWrapper
import z0.P_2

internal fun ComposeWebView(
    webView: WebView,
    modifier: L0.j_2?,
    content: ContentWrapper?,
    composer: z0.l_2?,
    changed: Int
) {
    val preparedContent = composer!!.n(-1111633024)
    preparedContent.u(-1335812377)
    // Only bits 4–6 of changed are passed on here, while the wrap call shifts changed right by 3
    // and adds 0x6; for example, changed 0x380 gives 0 here and 0x76 there.
    y1.c_2.a(WebViewProvider(webView), modifier, null, preparedContent, changed and 0x70, 4)
    content?.wrap(
        H0.d_2.b(preparedContent, 1018657295, ComposeWebViewBlank(2)),
        preparedContent,
        (changed shr 3 and 0x70) or 0x6
    )
    preparedContent.P(false)
    P_2.b(webView, WebViewDisposableEffect(webView), preparedContent)
    // Recomposition restarts this function with the same arguments.
    preparedContent.R()?.d = WebViewContentLambda(webView, modifier, content, changed)
}
