/*
 * Turns off the render node's offscreen compositing layer and passes no layer paint.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeCompositingLayer {
    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }
}
