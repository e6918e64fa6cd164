/*
 * Produces the H0.a_2 from UiDefaults.createDefaults with nulls, zeros and flag 255, between
 * composer.u(-189169605) and composer.D(); changed is ignored.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiDefaults
import z0.l_2

internal object DefaultAdWebViewParams : Function2<l_2, Int, H0.a_2> {
    override fun invoke(composer: l_2, changed: Int): H0.a_2 {
        composer.u(-189169605)
        val result = UiDefaults.createDefaults(null, null, 0L, 0L, 0L, null, null, composer, 255)
        composer.D()
        return result
    }
}
