/*
 * Builds the Compose screens that show an ad WebView full screen on a black background. Both
 * Activity screens keep a canClose flow keyed on canCloseDelay and hand it, with the WebView, to
 * an injected renderer whose returned Android View is embedded through AndroidView. The back
 * button only closes the screen once that flow is true. createAdWebViewContent supplies such a
 * renderer, a WebViewComposeFactory, which draws AdWebViewThemedContent: the WebView, an optional
 * close countdown button that can flip canClose, and a privacy link. The VAST screen also follows
 * the view model's render state and draws VAST content over the web view.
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEnvironment
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CloseCountdownButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.VastAdContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.privacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Countdown
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import ne.w_2

/**
 * Goes into the renderer's Dp slot, which WebViewComposeFactory uses as the privacy link padding.
 */
val DefaultButtonSize = 12.dp

private const val PRIVACY_POLICY_URL = "https://cdn.example/privacy.html"

/**
 * The button lambda is called inside composition on every recomposition, so it may use composable
 * calls. Returning null makes AdWebViewThemedContent skip the close countdown button entirely.
 */
internal fun createAdWebViewContent(
    adCloseCountdownButton: @Composable () -> (@Composable ColumnScope.(
        isClosable: Boolean,
        isLoaded: Boolean,
        onClose: () -> Unit,
        onCTAClickThenPrivacy: (UserEventBuilderService.UserInteraction.Button) -> Unit,
        isSkipOnCountdown: Boolean,
        closeCountdown: w_2,
        ctaCountdown: w_2
    ) -> Unit)? = { defaultAdCloseCountdownButton() }
) = WebViewComposeFactory(
    backgroundColor = Color.Black,
    buttonContent = adCloseCountdownButton,
)

@Composable
fun Activity.renderAdWebViewScreen(
    webView: WebView,
    canCloseDelay: Int,
    onButtonRendered: (UserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (
        Context,
        WebView,
        Int,
        MutableStateFlow<Boolean>,
        (UserEventBuilderService.UserInteraction.Button) -> Unit,
        () -> Unit,
        ContentSlot?,
        Dp,
        Boolean
    ) -> View,
    adEnvironment: AdEnvironment?,
) {
    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // Closable right away only when there is no close delay.
        val canClose = remember(canCloseDelay) { MutableStateFlow(canCloseDelay == 0) }

        // AndroidView runs this factory once, when first composed, so the arguments are captured
        // at that point and later changes to them do not rebuild the view. The trailing false is
        // the isVisible flag forwarded to the close button.
        AndroidView(factory = { context ->
            adWebViewRenderer(
                context,
                webView,
                canCloseDelay,
                canClose,
                onButtonRendered,
                onClose,
                adEnvironment,
                DefaultButtonSize,
                false
            )
        })
        // Always enabled, so every back press is consumed. It only closes once canClose holds
        // true, which is read at press time; before that, back does nothing.
        BackHandler(enabled = true) {
            if (canClose.value) onClose()
        }

        ExternalLinkHandler(this@renderAdWebViewScreen)
    }
}

@Composable
fun Activity.renderVastAdScreen(
    adViewModel: VastAdViewModel,
    webView: WebView,
    canCloseDelay: Int,
    onButtonRendered: (UserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: (
        Context,
        WebView,
        Int,
        MutableStateFlow<Boolean>,
        (UserEventBuilderService.UserInteraction.Button) -> Unit,
        () -> Unit,
        ContentSlot?,
        Dp,
        Boolean
    ) -> View,
    adEnvironment: AdEnvironment?,
    vastCountdownHost: (@Composable ColumnScope.(
        isClosable: Boolean,
        isLoaded: Boolean,
        onClose: () -> Unit,
        onCTAClickThenPrivacy: (UserEventBuilderService.UserInteraction.Button) -> Unit,
        isSkipOnCountdown: Boolean,
        closeCountdown: w_2,
        ctaCountdown: w_2
    ) -> Unit)?,
    vastCountdownContent: (@Composable () -> Unit)?,
) {
    Box(
        Modifier.fillMaxSize()
            .background(Color.Black, RectangleShape)
            .testTag("MraidAdContainerScreen")
    ) {
        // Closable right away only when there is no close delay.
        val canClose = remember(canCloseDelay) { MutableStateFlow(canCloseDelay == 0) }
        // Each emission of the render state triggers a recomposition of this screen.
        val renderState by adViewModel.renderState.collectAsState()

        // Crossfade composes separate content per distinct state, so on a state change the factory
        // may run again for the new state with the same WebView instance.
        Crossfade(targetState = renderState) {
            AndroidView(factory = { context ->
                adWebViewRenderer(
                    context,
                    webView,
                    canCloseDelay,
                    canClose,
                    onButtonRendered,
                    onClose,
                    adEnvironment,
                    DefaultButtonSize,
                    false
                )
            })
        }
        // Composed after the crossfade, so it is layered on top of the web content within the Box.
        VastAdContent(adViewModel, renderState, vastCountdownContent, vastCountdownHost)

        BackHandler(enabled = true) {
            if (canClose.value) onClose()
        }

        ExternalLinkHandler(this@renderVastAdScreen)
    }
}

@Composable
fun AdWebViewThemedContent(
    webView: WebView,
    canCloseDelay: Int,
    canClose: MutableState<Boolean>,
    onButtonRendered: (UserEventBuilderService.UserInteraction.Button) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    adCloseCountdownButton: (@Composable ColumnScope.(
        isClosable: Boolean,
        isLoaded: Boolean,
        onClose: () -> Unit,
        onCTAClickThenPrivacy: (UserEventBuilderService.UserInteraction.Button) -> Unit,
        isSkipOnCountdown: Boolean,
        closeCountdown: w_2,
        ctaCountdown: w_2
    ) -> Unit)?,
    contentSlot: ContentSlot?,
    privacyLinkPadding: Dp,
    isVisible: Boolean,
) {
    Box(modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
        // Drawn first in the Box, so the close button and privacy link sit above it.
        RenderWebView(webView, Modifier.fillMaxSize(), contentSlot)

        if (adCloseCountdownButton != null) {
            // Negative delays count down from zero.
            val closeCountdown = remember(canCloseDelay) {
                // Keyed on the delay, so the countdown survives recomposition and restarts only
                // when the delay changes; a delay of -5 starts it at 0, and a delay of 10 starts
                // it at 10.
                Countdown(w_2(if (canCloseDelay < 0) 0 else canCloseDelay))
            }
            // Reading canClose.value here makes the button recompose when it flips. The callback
            // sets it to true, and the factory then copies that value into the shared flow the
            // back handler reads.
            CloseCountdownButton(
                closeCountdown,
                canClose.value,
                { canClose.value = true },
                onClose,
                onButtonRendered,
                adCloseCountdownButton,
                isVisible
            )
        }

        // Anchored at the bottom start, under the padding the caller passed in.
        val privacyButton = privacyPolicyButton(
            Modifier.align(Alignment.BottomStart).padding(privacyLinkPadding),
            PRIVACY_POLICY_URL
        )
        // Calling the returned function draws the link, handing it the same onButtonRendered
        // callback the close button gets.
        privacyButton(onButtonRendered)
    }
}
