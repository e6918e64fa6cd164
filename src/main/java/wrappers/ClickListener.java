/*
 * View click listener whose action depends on kind: 0 passes the target, cast to d1_2, and the
 * clicked view to d1_2.a; other kinds pass the target as PlayerControlView.b to that class's
 * static b.
 */
package wrappers;

import android.view.View;

import com.ogury.ad.internal.d1_2;

import io.bidmachine.media3.ui.PlayerControlView;

public final class ClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                PlayerControlView.b.b((PlayerControlView.b)this.target, view);
                return;
            }
            // Case 0 falls out of the switch to the final call.
            case 0: 
        }
        d1_2.a((d1_2)this.target, view);
    }
}
