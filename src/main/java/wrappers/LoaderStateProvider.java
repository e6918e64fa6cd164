/*
 * No-argument Kotlin function: kind 0 returns d8_2.q applied to the target as d8_2; other kinds
 * return the e_2 renderer's getAdLoader().isLoaded() result.
 */
package wrappers;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class LoaderStateProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public LoaderStateProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                e_2 renderer = (e_2)this.target;
                // Queried on every call, so the result reflects the loader at that moment.
                return renderer.getAdLoader().isLoaded();
            }
            case 0: 
        }
        return d8_2.q((d8_2)this.target);
    }
}
