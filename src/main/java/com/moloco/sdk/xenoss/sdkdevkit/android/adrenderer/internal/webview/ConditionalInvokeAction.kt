/*
 * Runs the MRAID callback only if visibleState is true at the moment of the call; the value is
 * read once per invocation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

class ConditionalInvokeAction(
    private val visibleState: MutableStateFlow<Boolean>,
    private val callback: MraidCallback
) : Function0<Unit> {

    override fun invoke() {
        val lCallback = callback
        val isVisible = visibleState.value


        if (isVisible) isVisible.also { lCallback.invoke() }
    }
}
