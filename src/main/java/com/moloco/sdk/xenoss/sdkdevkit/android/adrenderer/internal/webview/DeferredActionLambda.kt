/*
 * One action class with two behaviours chosen by kind. Kind 0 treats its arguments as a visibility
 * flow and a callback, and runs the callback only while the flow holds true. Any other kind casts
 * them to z0 types and calls z0.m_2.F with three fields of the pair. Arguments of the wrong type
 * throw ClassCastException when invoked, not when constructed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

internal class DeferredActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val visibleState = first as MutableStateFlow<Boolean>
                val callback = second as MraidCallback
                if (visibleState.value) {
                    callback.invoke()
                }
            }
            else -> {
                val composer = first as z0.m_2
                val pair = second as z0.i0_2
                z0.m_2.F(composer, pair.a, pair.g, pair.b)
            }
        }
    }
}
