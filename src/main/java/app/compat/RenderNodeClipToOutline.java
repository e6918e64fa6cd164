/*
 * Sets from the flag whether the render node clips its drawing to its outline.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeClipToOutline {
    public static void setClipToOutlineEnabled(RenderNode node, boolean enabled) {
        node.setClipToOutline(enabled);
    }
}
