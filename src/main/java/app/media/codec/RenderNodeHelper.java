/*
 * Static wrapper that sets a RenderNode's horizontal translation to the given value.
 */
package app.media.codec;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void applyTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
