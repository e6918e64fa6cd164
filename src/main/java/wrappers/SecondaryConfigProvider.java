/*
 * No-argument Kotlin function: kind 0 returns d8_2.j applied to the target as d8_2; other kinds
 * return field c of the Q_2 target's q field.
 */
package wrappers;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class SecondaryConfigProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public SecondaryConfigProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                com.moloco.sdk.internal.publisher.Q_2 source = (com.moloco.sdk.internal.publisher.Q_2)this.target;
                // The value is read when invoked, not captured at construction.
                return source.q.c;
            }
            case 0: 
        }
        return d8_2.j((d8_2)this.target);
    }
}
