/*
 * No-argument Kotlin function: kind 0 returns d8_2.l applied to the target as d8_2; other kinds
 * return field b of the Q_2 target's q field.
 */
package wrappers;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider
implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                com.moloco.sdk.internal.publisher.Q_2 source = (com.moloco.sdk.internal.publisher.Q_2)this.target;
                // Read at invocation time, so a later change to q or b is seen by the next call.
                return source.q.b;
            }
            case 0: 
        }
        return d8_2.l((d8_2)this.target);
    }
}
