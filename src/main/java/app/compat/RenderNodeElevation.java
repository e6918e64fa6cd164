/*
 * Passes the given elevation to the render node unchanged.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeElevation {
    public static void applyElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }
}
