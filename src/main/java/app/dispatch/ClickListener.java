/*
 * A click listener that passes the target and the clicked view to one of two static handlers,
 * chosen by kind. Kind 0 uses the i2_2 handler; every other value goes to HyBidEndCardView.c.
 */
package app.dispatch;

import android.view.View;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                com.inmobi.media.i2_2.a((com.inmobi.media.i2_2) target, view);
                break;
            default:
                HyBidEndCardView.c((HyBidEndCardView) target, view);
                break;
        }
    }
}
