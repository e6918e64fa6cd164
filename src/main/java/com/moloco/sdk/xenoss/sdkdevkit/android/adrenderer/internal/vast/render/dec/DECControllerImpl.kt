/*
 * Builds a controller around one DecData. Each of its nullable click, tracking and error URLs
 * becomes a one-element list, or an empty list when null. The render settings go to a
 * VastAdRenderer that shares one main-dispatcher coroutine scope with a RecorderListener. Button
 * events go to the event state's button tracker, pause and resume go to the renderer, and render
 * state and reset go to the recorder listener. destroy cancels the shared scope before destroying
 * the renderer, so anything still running in that scope is cancelled first.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Renderable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.RecorderListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction.Button
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class DECControllerImpl(
    val dec: DecData,
    renderConfig: RenderConfig?,
    recorderId: Int,
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    val externalLinkHandler: ExternalLinkHandler
) : DecController {
    /**
     * This single scope is handed to both the recorder listener and the renderer, so cancelling it
     * in destroy affects both.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    val trackingHandler: RecorderListener = RecorderListener(recorderId, scope)
    /**
     * Each URL maps to a one-element list, or to emptyList() when null; for example, a null
     * errorUrl gives errorUrls = [].
     */
    val eventState: DecEventState =
        DecEventState(
            userEventBuilder = customUserEventBuilderService,
            clickUrls = dec.clickUrl?.let { listOf(it) } ?: emptyList(),
            trackingUrls = dec.trackingUrl?.let { listOf(it) } ?: emptyList(),
            errorUrls = dec.errorUrl?.let { listOf(it) } ?: emptyList(),
        )

    /**
     * eventFlow is the same object as eventChannel. A MutableSharedFlow built with defaults has no
     * replay or buffer, so an emit with no subscribers is lost, and with subscribers it suspends
     * until all of them receive the event.
     */
    val eventChannel = MutableSharedFlow<DecEvent>()
    val eventFlow: MutableSharedFlow<DecEvent> = eventChannel
    val adTitle = dec.title
    val adUrl = dec.url
    val adTag = dec.tag

    /**
     * A null renderConfig makes the first four arguments null; the last two arguments are always
     * null here.
     */
    val renderer = VastAdRenderer(
        renderConfig?.model,
        renderConfig?.skipOffsetMillis,
        renderConfig?.countDownMillis,
        renderConfig?.closeBehaviour,
        scope,
        context,
        customUserEventBuilderService,
        externalLinkHandler,
        null,
        null
    )

    override fun onButtonEvent(button: Button) {
        eventState.buttonTracker.onButtonEvent(button)
    }

    override fun onButtonTypeEvent(buttonType: Button.ButtonType) {
        eventState.buttonTracker.onButtonTypeEvent(buttonType)
    }

    override fun destroy() {
        scope.cancel()
        renderer.destroy()
    }

    override fun pauseAd() {
        renderer.pauseAd()
    }

    /**
     * Read through on every access, so it always returns the recorder listener's current state
     * flow.
     */
    override val renderState: StateFlow<Renderable.State>
        get() = trackingHandler.state

    override fun reset() {
        trackingHandler.reset()
    }

    override fun resumeAd() {
        renderer.resumeAd()
    }
}
