/*
 * Resets the render node's rotation about the Z axis to zero degrees.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotation {
    public static void resetRotation(RenderNode node) {
        node.setRotationZ(0.0f);
    }
}
