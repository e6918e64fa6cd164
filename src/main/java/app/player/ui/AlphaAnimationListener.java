/*
 * Fades the controls by copying each animated Float into the alpha of the background, center and
 * bar views of a ControlsLayoutManager.
 */
package app.player.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlsLayoutManager layoutManager;

    public AlphaAnimationListener(ControlsLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ControlsLayoutManager layoutManager = this.layoutManager;
        float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View backgroundView = layoutManager.backgroundView;
        // Each view is checked on its own, so a layout missing any of the three still fades the
        // others; the value is read once, so all three get the same alpha in each frame.
        if (backgroundView != null) {
            backgroundView.setAlpha(alpha);
        }
        View centerView = layoutManager.centerView;
        if (centerView != null) {
            centerView.setAlpha(alpha);
        }
        View barView = layoutManager.barView;
        if (barView != null) {
            barView.setAlpha(alpha);
        }
    }
}
