/*
 * Static wrappers over two graphics calls: giving a paint the SCREEN blend mode, and setting a
 * render node's camera distance.
 */
package app.dispatch;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class PaintCompat {
    public static void applyScreenBlend(Paint paint) {
        paint.setBlendMode(BlendMode.SCREEN);
    }

    public static void setNodeCameraDistance(RenderNode renderNode, float value) {
        renderNode.setCameraDistance(value);
    }
}
