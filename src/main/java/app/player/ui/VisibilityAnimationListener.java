/*
 * Does the same forwarding as ScaleAnimationListener: every frame passes the animator's Float
 * value to applyAnimatedValue on the layout manager, so the two listeners behave identically.
 */
package app.player.ui;

import android.animation.ValueAnimator;

public final class VisibilityAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlsLayoutManager layoutManager;

    public VisibilityAnimationListener(ControlsLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layoutManager.applyAnimatedValue(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
