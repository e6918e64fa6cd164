/*
 * MappedFunction is a one-argument function whose mapping depends on function: 0 checks for a
 * String and returns "?", 1 parses a list through the VAST helper, and other values convert a
 * CallbackResult.
 */
package app.gallery

import callbacks.CallbackResult
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

class MappedFunction(val `function`: Int) : Function1<Any?, Any?> {
    /**
     * The parser argument is discarded; only mapping 1 is kept.
     */
    constructor(parser: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j_2) : this(1)

    override fun invoke(p1: Any?): Any? {
        when (`function`) {
            0 -> {
                // A non-String argument throws ClassCastException; any String yields "?".
                p1 as String
                return "?"
            }

            1 -> {
                val list = p1 as List<*>
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j_2.d(list)
            }

            else -> {
                // Every value other than 0 and 1 expects a CallbackResult.
                return WebViewClientProxyApi.WebViewClientImpl.A(p1 as CallbackResult)
            }
        }
    }
}
