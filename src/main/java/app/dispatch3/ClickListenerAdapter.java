/*
 * Routes one View.OnClickListener to one of three click receivers. At construction, kind picks
 * which static helper or method gets the clicked view, and target is cast to that receiver's type
 * on every click. A kind that does not match the target fails with ClassCastException when the
 * click happens, not when the adapter is built.
 */
package app.dispatch3;

import android.view.View;

import com.chartboost.sdk.impl.o5_2;

import net.pubnative.lite.sdk.models.NativeAd;

public final class ClickListenerAdapter implements View.OnClickListener {

    /**
     * Possible implementations:
     * 0 - o5_2
     * 1 - io.bidmachine.rendering.internal.view.privacy.b
     * other - NativeAd
     **/
    public final int kind;

    public final Object target;

    public ClickListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                o5_2.a((o5_2) target, view);
                break;
            }
            case 1: {
                io.bidmachine.rendering.internal.view.privacy.b.c((io.bidmachine.rendering.internal.view.privacy.b) target, view);
                break;
            }

            default: {
                ((NativeAd) target).onNativeClick(view);
                break;
            }
        }
    }
}
