/*
 * No-argument Kotlin function: kind 0 returns d8_2.r applied to the target as d8_2; other kinds
 * merge the c_2 target's a, b, c and d fields into one List.
 */
package wrappers;

import com.ogury.ad.internal.d8_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FieldCombiner
implements Function0 {
    public final int kind;
    public final Object target;

    public FieldCombiner(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                com.moloco.sdk.internal.publisher.nativead.model.c_2 fields = (com.moloco.sdk.internal.publisher.nativead.model.c_2)this.target;
                // N_2.i is applied pairwise from left to right: a with b, that result with c, then
                // with d, so the fields keep that order.
                List list = kotlin.collections.N_2.i(fields.a, fields.b);
                list = kotlin.collections.N_2.i(list, fields.c);
                return kotlin.collections.N_2.i(list, fields.d);
            }
            case 0: 
        }
        return d8_2.r((d8_2)this.target);
    }
}
