/*
 * Effect callback for ComposeWebView: each call ignores its scope argument and returns a new
 * WebViewDisposer for the stored WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import z0.M_2

internal class WebViewDisposableEffect(
    private val view: WebView,
) : (M_2) -> WebViewDisposer {
    override fun invoke(disposableEffectScope: M_2): WebViewDisposer =
        WebViewDisposer(view)
}
