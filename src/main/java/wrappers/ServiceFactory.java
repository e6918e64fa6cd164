/*
 * No-argument Kotlin function: kind 0 returns a4_2.c(); any other kind builds a new K_2 from
 * a_2.a(null) on every call, so no instance is cached here.
 */
package wrappers;

import com.moloco.sdk.internal.services.K_2;
import com.ogury.ad.internal.a4_2;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory
implements Function0 {
    public final int kind;

    public ServiceFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return new K_2(com.moloco.sdk.internal.android_context.a_2.a(null));
            }
            case 0: 
        }
        return a4_2.c();
    }
}
