/*
 * A click listener that forwards by kind: kind 0 passes a StyledPlayerControlView to its static a,
 * and every other kind passes a Function0 target and the clicked view to c_2.c.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.functions.Function0;

public final class SwitchingClickListener implements View.OnClickListener {
    // Selects which callback this listener forwards to.
    public final int kind;
    public final Object target;

    public SwitchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StyledPlayerControlView.a((StyledPlayerControlView) this.target);
                return;
            default:
                io.bidmachine.rendering.internal.view.privacy.c_2.c((Function0) this.target, view);
                return;
        }
    }
}
