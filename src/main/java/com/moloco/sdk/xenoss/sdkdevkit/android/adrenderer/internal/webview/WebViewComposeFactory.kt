package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import ne.w_2

/**
 * Turns a [WebView] and its close state into a [ComposeView] ad container; the parameter order
 * matches the function type that renderAdWebViewScreen and renderVastAdScreen take as
 * adWebViewRenderer.
 */
internal class WebViewComposeFactory(
    private val backgroundColor: Color,
    private val buttonContent: @Composable () -> (@Composable ColumnScope.(
        isClosable: Boolean,
        isLoaded: Boolean,
        onClose: () -> Unit,
        onCTAClickThenPrivacy: (UserEventBuilderService.UserInteraction.Button) -> Unit,
        isSkipOnCountdown: Boolean,
        closeCountdown: w_2,
        ctaCountdown: w_2
    ) -> Unit)?
) : (
    Context,
    WebView,
    Int,
    MutableStateFlow<Boolean>,
    (UserEventBuilderService.UserInteraction.Button) -> Unit,
    () -> Unit,
    ContentSlot?,
    Dp,
    Boolean
) -> View {
    /**
     * Creates the ad container [ComposeView] hosting the [webView].
     * @param context: Context
     * @param webView: [WebView] The web view instance containing ad content.
     * @param canCloseDelay: Int Delay before the ad can be closed.
     * @param canClose: MutableStateFlow<Boolean> Whether the ad can be closed.
     * @param onButtonRendered: Callback triggered when a button is rendered.
     * @param onClose: () -> Unit Callback triggered when the ad is closed.
     * @param contentSlot: ContentSlot? passed to the web view renderer.
     * @param privacyLinkPadding: Dp padding around the privacy link.
     * @param isVisible: Boolean
     */
    override fun invoke(
        context: Context,
        webView: WebView,
        canCloseDelay: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (UserEventBuilderService.UserInteraction.Button) -> Unit,
        onClose: () -> Unit,
        contentSlot: ContentSlot?,
        privacyLinkPadding: Dp,
        isVisible: Boolean
    ): View {
        return ComposeView(context).apply {
            // Gives the container a fixed resource id so code can look it up by
            // R.id.mraid_playable_container.
            id = R.id.mraid_playable_container

            setContent {
                // Compose needs a MutableState to recompose; it is seeded once from the flow, so
                // later outside writes to canClose do not reach it.
                val canCloseState = remember { mutableStateOf(canClose.value) }
                // Pushes each change of the local state back into the flow, so enabling close from
                // the countdown button reaches whoever reads canClose.
                LaunchedEffect(canCloseState.value) { canClose.value = canCloseState.value }
                AdWebViewThemedContent(
                    webView = webView,
                    canCloseDelay = canCloseDelay,
                    canClose = canCloseState,
                    onButtonRendered = onButtonRendered,
                    onClose = onClose,
                    backgroundColor = backgroundColor,
                    adCloseCountdownButton = buttonContent(),
                    contentSlot = contentSlot,
                    privacyLinkPadding = privacyLinkPadding,
                    isVisible = isVisible
                )
            }
        }
    }
}
