/*
 * No-argument Kotlin function: kind 0 returns d8_2.s applied to the target as d8_2; other kinds
 * return the e_2 target's d.d field, read fresh on each call.
 */
package wrappers;

import com.moloco.sdk.internal.ortb.model.e_2;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class ModelProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public ModelProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                e_2 model = (e_2)this.target;
                return model.d.d;
            }
            case 0: 
        }
        return d8_2.s((d8_2)this.target);
    }
}
