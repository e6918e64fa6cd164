/*
 * Composable body that draws an ad loader state. invoke first works out change bits for the
 * content argument, then either skips or branches on the state. Only the Error branch draws
 * something of its own, a MessageView with the state's message. Only the Loaded branch builds a
 * WebViewFactory from the constructor fields and passes it on. Loading, Idle, null and any other
 * state emit nothing between their paired composer calls, and each branch passes its own numeric
 * key.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidButtonListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MessageView
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction.Button
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

/**
 * factory is never called in this class; it is passed unchanged, together with the other fields,
 * into a new WebViewFactory on each Loaded composition.
 */
internal class AdContentRenderer(
    private val factory: (Context, WebView, Int, MutableStateFlow<Boolean>, (Button) -> Unit, () -> Unit, ContentWrapper, x1.d_2, Boolean) -> View,
    private val view: WebView,
    private val flags: Int,
    private val visibleState: MutableStateFlow<Boolean>,
    private val mraidState: MraidButtonListener,
    private val adConfig: AdConfig,
    private val callback: MraidCallback
) : Function3<AdLoader.State?, z0.l_2, Int, Unit> {

    override fun invoke(
        content: AdLoader.State?,
        composer: z0.l_2,
        changedBits: Int
    ) {
        // This check runs only when bits 1–3 of changedBits are all zero. The composer is then
        // asked about content, and the code ORs in 0b0100 when composer.i(content) is true or
        // 0b0010 when it is false; for example, changedBits 0 with a false result gives 0b0010.
        var changed = changedBits
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.i(content)) 0b0100 else 0b0010
        }

        // Skips when the state is unchanged and the composer allows skipping.
        if (changed and 0b1011011 != 0b010010 || !composer.a()) {
            when (content) {
                is AdLoader.State.Loading -> {
                    composer.u(1878992711)

                    composer.D()
                }

                is AdLoader.State.Idle -> {
                    composer.u(1878992774)

                    composer.D()
                }

                is AdLoader.State.Error -> {
                    composer.u(1878992854)
                    // This is the only branch that reads data from the state, using
                    // content.message through the smart cast from the is check.
                    MessageView(
                        content.message,
                        null,
                        null,
                        r0.S_2.a(L0.j_2.a_2.b),
                        composer,
                        0b110_110__110_000
                    )
                    composer.D()
                }

                is AdLoader.State.Loaded -> {
                    composer.u(1878993130)

                    // A new WebViewFactory is built on every Loaded composition from the same
                    // constructor fields.
                    y1.c_2.a(
                        WebViewFactory(
                            factory,
                            view,
                            flags,
                            visibleState,
                            mraidState,
                            adConfig,
                            callback
                        ),
                        null,
                        null,
                        composer,
                        0,
                        6
                    )

                    composer.D()
                }

                null -> {
                    composer.u(1878993738)

                    composer.D()
                }

                else -> {
                    composer.u(1878993754)

                    composer.D()
                }

            }
        } else {
            // Runs only when the masked bits equal 0b010010 and composer.a() is true; in that case
            // no when branch runs.
            composer
                .h()
        }
    }
}
