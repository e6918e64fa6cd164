/*
 * Hands the given outline to the render node, which uses it for shadow casting and outline
 * clipping.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class RenderNodeOutline {
    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }
}
