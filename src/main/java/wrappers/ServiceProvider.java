/*
 * No-argument Kotlin function: kind 0 returns a4_2.b(); any other kind creates a new q_2 from
 * a_2.a(null) on every call, so no instance is reused.
 */
package wrappers;

import com.ogury.ad.internal.a4_2;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider
implements Function0 {
    public final int kind;

    public ServiceProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return new com.moloco.sdk.internal.services.q_2(com.moloco.sdk.internal.android_context.a_2.a(null));
            }
            case 0: 
        }
        return a4_2.b();
    }
}
