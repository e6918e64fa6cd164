/*
 * Resets a render node's X translation to zero and removes any render-process client from a
 * WebView.
 */
package app.compat;

import android.graphics.RenderNode;
import android.webkit.WebView;

public final class RenderNodeTranslation {
    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0f);
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
