/*
 * Forwards each animated Float to the layout manager's applyAnimatedValue; the animator must
 * produce Float values, or the cast throws ClassCastException.
 */
package app.player.ui;

import android.animation.ValueAnimator;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlsLayoutManager layoutManager;

    public ScaleAnimationListener(ControlsLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layoutManager.applyAnimatedValue(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
