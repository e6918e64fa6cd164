/*
 * Stores a target and a kind so that one listener class can forward a click, together with the
 * clicked view, to one of three static handlers.
 */
package app.dispatch;

import android.view.View;

import com.inmobi.media.l8_2;

import kotlin.jvm.functions.Function0;

/** Forwards a click to one of several handlers, selected by {@code kind}. */
public final class ClickForwardListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickForwardListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                l8_2.a((l8_2) target, view);
                break;
            case 1:
                io.bidmachine.media3.ui.n_2.c((io.bidmachine.media3.ui.n_2) target, view);
                break;
            // Kinds other than 0 and 1 expect the target to be a no-argument function.
            default:
                io.bidmachine.rendering.internal.view.privacy.c_2.d((Function0) target, view);
        }
    }
}
