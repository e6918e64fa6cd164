/*
 * Hosts an ad WebView full screen on a black background and lets the back button close the ad only
 * when a shared close flag is true. RenderAdWebView and RenderVastAdContainer each create a
 * MutableStateFlow close flag, pass it with the WebView to AdWebViewFactory inside an AndroidView,
 * and have their back handlers read it when back is pressed. The VAST variant also collects the
 * view model's presentation state, fades the view when that state changes, and layers
 * AdContainerContent on top. RenderAdContent draws the WebView, an optional countdown close button
 * that sets the flag to true, and a privacy policy button. createCloseButtonContent returns the
 * renderer that builds a view around RenderAdContent.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.service_locator.provideUrlOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdWebViewSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidButtonRenderedCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCloseCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticButtonRenderedCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticCloseCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ActivityEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdCloseButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdContainerContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.OpenPrivacyPolicy
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.TimerState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdEventService
import kotlinx.coroutines.flow.MutableStateFlow

val CloseButtonSize: Dp = 12.dp

/**
 * By default the background is black and the close button is the default countdown button. The
 * returned WebViewContentLambda2 has the nine-argument renderer type that RenderAdWebView and
 * RenderVastAdContainer accept as adWebViewRenderer.
 */
fun createCloseButtonContent(
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: @Composable () -> (@Composable BoxScope.(Boolean, Boolean, () -> Unit, (AdEventService.UserInteraction.Button) -> Unit, Boolean, me.w_2, me.w_2) -> Unit) = { defaultAdCloseCountdownButton() }
): WebViewContentLambda2 {
    return WebViewContentLambda2(backgroundColor, adCloseCountdownButton)
}

/**
 * This is an Activity extension so that ActivityEffect receives the hosting activity as its
 * receiver.
 */
@Composable
fun Activity.RenderAdWebView(
    webView: WebView,
    adLoadTimeMs: Int,
    onButtonRendered: StaticButtonRenderedCallback,
    onClose: StaticCloseCallback,
    adWebViewRenderer: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdEventService.UserInteraction.Button) -> Unit, () -> Unit, AdWebViewSettings?, Dp, Boolean) -> View,
    externalLinkHandler: ExternalLinkHandler?
) {
    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // Closing is allowed right away only when there is no close delay
        val canClose = remember(adLoadTimeMs) { MutableStateFlow(adLoadTimeMs == 0) }
        // The same flow object goes to the factory and to the back handler. Anything that flips it
        // to true is seen on the next back press, because the handler reads .value at press time.
        AndroidView(
            AdWebViewFactory(adWebViewRenderer, webView, adLoadTimeMs, canClose, onButtonRendered, externalLinkHandler, onClose)
        )
        // The handler is always enabled, so every back press is consumed. While canClose is false,
        // pressing back does nothing; for example, with adLoadTimeMs 5000 the ad cannot be
        // dismissed with back until the flag becomes true.
        BackHandler(true) {
            if (canClose.value) onClose()
        }
        ActivityEffect(this@RenderAdWebView)
    }
}

@Composable
fun Activity.RenderVastAdContainer(
    adViewModel: AdViewModel,
    webView: WebView,
    adLoadTimeMs: Int,
    onButtonRendered: MraidButtonRenderedCallback,
    onClose: MraidCloseCallback,
    adWebViewRenderer: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdEventService.UserInteraction.Button) -> Unit, () -> Unit, AdWebViewSettings?, Dp, Boolean) -> View,
    externalLinkHandler: ExternalLinkHandler?,
    videoContent: (@Composable BoxScope.(Boolean, Boolean, () -> Unit, (AdEventService.UserInteraction.Button) -> Unit, Boolean, me.w_2, me.w_2) -> Unit)?,
    endCardContent: ComposableLambda?
) {
    Box(
        Modifier.fillMaxSize()
            .background(Color.Black, RectangleShape)
            .testTag("MraidAdContainerScreen")
    ) {
        // Closing is allowed right away only when there is no close delay
        val canClose = remember(adLoadTimeMs) { MutableStateFlow(adLoadTimeMs == 0) }
        // collectAsState recomposes this box on every emission of the view model's presentation
        // state.
        val currentPresentationState by adViewModel.adContainerPresentationState.collectAsState()
        // The presentation state is the Crossfade target, so each state change animates a fade of
        // the web view content.
        Crossfade(currentPresentationState) {
            AndroidView(
                AdWebViewFactory(adWebViewRenderer, webView, adLoadTimeMs, canClose, onButtonRendered, externalLinkHandler, onClose)
            )
        }

        // Box draws later children above earlier ones, so the container content overlays the web
        // view. It receives the same presentation state read above.
        AdContainerContent(adViewModel, currentPresentationState, endCardContent, videoContent)

        BackHandler(true) {
            if (canClose.value) onClose()
        }
        ActivityEffect(this@RenderVastAdContainer)
    }
}

/**
 * canClose is Compose state, so setting it to true recomposes this function and passes the new
 * value to AdCloseButton.
 */
@Composable
fun RenderAdContent(
    webView: WebView,
    adLoadTimeMs: Int,
    canClose: MutableState<Boolean>,
    onButtonRendered: (AdEventService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    mediaContent: (@Composable BoxScope.(Boolean, Boolean, () -> Unit, (AdEventService.UserInteraction.Button) -> Unit, Boolean, me.w_2, me.w_2) -> Unit)?,
    adViewRenderer: AdWebViewSettings?,
    bottomSpace: Dp,
    showPrivacyIcon: Boolean,
) {
    Box(modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
        // The WebView is the first child, so the close and privacy buttons drawn after it sit on
        // top.
        WebViewContainer(webView, Modifier.fillMaxSize(), adViewRenderer)

        // With no media content there is no countdown or close button here, so canClose can only
        // change from outside.
        if (mediaContent != null) {
            // The countdown never starts below zero
            val countdown = remember(adLoadTimeMs) {
                // For example, -100 becomes 0 and 3000 stays 3000 before it is wrapped.
                TimerState(me.w_2(if (adLoadTimeMs < 0) 0 else adLoadTimeMs))
            }
            // The remembered setter is keyed on canClose, so the lambda keeps the same identity
            // across recompositions unless a different state object is passed in.
            AdCloseButton(
                countdown,
                canClose.value,
                remember(canClose) { { canClose.value = true } },
                onClose,
                onButtonRendered,
                mediaContent,
                showPrivacyIcon
            )
        }

        // padding(bottomSpace) insets all four sides, and the button is aligned to the box's
        // bottom-start corner.
        val privacyModifier = Modifier.align(Alignment.BottomStart).padding(bottomSpace)
        val urlOpener = provideUrlOpener()
        // The click handler and the button are given the same policy address.
        val onPrivacyClick = OpenPrivacyPolicy(urlOpener, "https://cdn.adprivacy.example/privacy.html")
        val privacyButton: @Composable BoxScope.((AdEventService.UserInteraction.Button) -> Unit) -> Unit = { onRendered ->
            PrivacyPolicyButton(privacyModifier, "https://cdn.adprivacy.example/privacy.html", onPrivacyClick, onRendered)
        }
        // The lambda is invoked right away with onButtonRendered, so the privacy button reports
        // its rendering through the same callback as the close button.
        privacyButton(onButtonRendered)
    }
}
