package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.WebView

/**
 * Wraps [WebView] in [FrameLayout]:
 * - Prepares the WebView for use by:
 *   - Removing any existing parent [ViewGroup]
 *   - Making it transparent
 *   - Making it visible (reverts any previous GONE or INVISIBLE)
 * - Returns a [FrameLayout] containing the [WebView]
 * @param context: [Context]
 * @param webView: [WebView]
 * @return [FrameLayout] containing the WebView
 */
internal fun wrapWebViewInFrameLayout(context: Context, webView: WebView): FrameLayout {
    (webView.parent as? ViewGroup)?.removeView(webView)
    // Transparent, so the color of whatever sits behind the frame shows through areas the page
    // leaves unpainted.
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.visibility = View.VISIBLE

    val frame = FrameLayout(context)
    // The WebView has just been detached from any previous parent, because addView throws if the
    // child still has one; MATCH_PARENT fills the frame.
    frame.addView(webView, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ))
    return frame
}
