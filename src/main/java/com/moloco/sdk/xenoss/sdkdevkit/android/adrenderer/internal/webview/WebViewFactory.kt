/*
 * Builds the ad's Android View from a Context by calling renderFactory with the stored web view,
 * layout id and shared visibility state. Every call creates a new VisibilityAdapter and e_2, so
 * nothing is cached between views. The same visibleState object reaches both the adapter and
 * renderFactory.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import Me.a0_2
import x1.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEnvironment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.VisibilityAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

import android.content.Context
import android.view.View
import android.webkit.WebView

internal class WebViewFactory(
    private val renderFactory: Ae.t_2<Context, WebView, Int, a0_2<Boolean>, (UserEventBuilderService.Event.Payload) -> Unit, () -> Unit, ContentSlot, e_2, Boolean, View>,
    private val webView: WebView,
    private val layoutId: Int,
    private val visibleState: a0_2<Boolean>,
    private val staticRenderer: StaticRenderer,
    private val staticRendererParams: AdEnvironment,
    private val onClickHandler: StaticRendererCallback
) : Function1<Context, View> {
    override operator fun invoke(context: Context): View {
        val v = layoutId
        val callback = onClickHandler
        val state = visibleState
        // The adapter gets the same state and click handler, with 1 as its third argument.
        val adapter = VisibilityAdapter(state, callback, 1)
        val dimension2 = e_2(defaultRendererDimension)
        val skew = false
        // Arguments are passed positionally in the order of the type's parameters: staticRenderer
        // fills the payload-callback slot, the adapter fills the no-argument slot, and the last
        // Boolean is always false.
        return renderFactory.invoke(
            context,
            webView,
            v,
            state,
            staticRenderer,
            adapter,
            staticRendererParams,
            dimension2,
            skew
        )
    }
}
