/*
 * Adapts Compose content to the nine-argument renderer function type that the ad screens accept.
 * Each instance keeps a background color and a composable provider of close-button content. Every
 * invoke builds a new ComposeView that renders RenderAdContent and bridges the caller's
 * MutableStateFlow close flag to Compose state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdWebViewSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdEventService
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lambda<View>(9) declares an arity of nine, which matches the function interface this class
 * implements.
 */
class WebViewContentLambda2(
    val backgroundColor: Color,
    val closeButtonContent: @Composable () -> (@Composable BoxScope.(Boolean, Boolean, () -> Unit, (AdEventService.UserInteraction.Button) -> Unit, Boolean, me.w_2, me.w_2) -> Unit)
) : Lambda<View>(9),
    (Context, WebView, Int, MutableStateFlow<Boolean>, (AdEventService.UserInteraction.Button) -> Unit, () -> Unit, AdWebViewSettings?, Dp, Boolean) -> View {
    /**
     * The parameters map to RenderAdContent by position: adRenderer becomes adLoadTimeMs, size
     * becomes bottomSpace, and visible becomes showPrivacyIcon.
     */
    override fun invoke(
        context: Context,
        webView: WebView,
        adRenderer: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (AdEventService.UserInteraction.Button) -> Unit,
        onClose: () -> Unit,
        adWebViewRenderer: AdWebViewSettings?,
        size: Dp,
        visible: Boolean
    ): View {
        val composeView = ComposeView(context)
        // Every view created here gets the same fixed id.
        composeView.id = 2131362374
        // The flow's value at first composition seeds Compose state; each change of that state,
        // as when the countdown allows closing, is pushed back into canClose for its readers.
        composeView.setContent {
            // Compose state seeded from the current close flag
            val canCloseState = remember { mutableStateOf(canClose.value) }
            // The effect also runs on first composition and writes the seed value back unchanged.
            // Because remember reads the flow only once, later outside writes to canClose do not
            // reach canCloseState.
            LaunchedEffect(canCloseState.value) { canClose.value = canCloseState.value }
            // closeButtonContent() is called during composition to obtain the media content lambda
            // passed to RenderAdContent.
            RenderAdContent(
                webView,
                adRenderer,
                canCloseState,
                onButtonRendered,
                onClose,
                Modifier,
                this.backgroundColor,
                this.closeButtonContent(),
                adWebViewRenderer,
                size,
                visible
            )
        }
        // The view is returned unattached, and the caller adds it to a hierarchy.
        return composeView
    }
}
