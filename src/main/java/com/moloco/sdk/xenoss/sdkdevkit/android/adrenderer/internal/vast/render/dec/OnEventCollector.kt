/*
 * Sends one DecEvent to the controller's eventChannel and suspends for as long as emit suspends.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

internal suspend fun DECControllerImpl.onEventCollector(event: DecEvent) {
    eventChannel.emit(event)
}
