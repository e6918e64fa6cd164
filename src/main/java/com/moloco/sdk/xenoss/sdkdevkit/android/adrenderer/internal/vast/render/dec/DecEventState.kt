/*
 * Holds the event state for one ad: the user event builder, the click, tracking and error URL
 * lists, which stay mutable and nullable after construction, and a new button tracker and VAST
 * tracker created for each instance. DECControllerImpl sends its button events to buttonTracker.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class DecEventState(
    val userEventBuilder: CustomUserEventBuilderService,
    var clickUrls: List<String>?,
    var trackingUrls: List<String>?,
    var errorUrls: List<String>?,
) {
    val buttonTracker: ButtonTracker = ButtonTrackerImpl()
    val vastTracker: VastTracker = createVastTracker()
}
