/*
 * No-argument Kotlin function: kind 0 returns d8_2.e applied to the target as d8_2; other kinds
 * pass the target, cast to an Android Context, to w_2.a.
 */
package wrappers;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class ContextProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public ContextProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // A target that is not a Context makes this cast throw ClassCastException.
                Context context = (Context)this.target;
                return w_2.a(context);
            }
            case 0: 
        }
        return d8_2.e((d8_2)this.target);
    }
}
