/*
 * Routes ValueAnimator updates to one of two targets, chosen by the kind given at construction, so
 * one listener class serves several animations.
 */
package app.player.ui;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class SwitchingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which callback this listener forwards to.
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 expects a DefaultTimeBar: the animated Float is stored in its field F, and
            // the area held in its field a is invalidated so only that region redraws with the new
            // value.
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) target;
                int unused = DefaultTimeBar.P;
                defaultTimeBar.getClass();
                defaultTimeBar.F = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                return;
            // Any other kind casts the target to n_2 and passes it, with the animator, to n_2.e; a
            // target of the wrong type fails with ClassCastException.
            default:
                io.bidmachine.media3.ui.n_2.e((io.bidmachine.media3.ui.n_2) target, valueAnimator);
                return;
        }
    }
}
