/*
 * No-argument Kotlin function with three behaviors: kind 0 returns a4_2.a(), kind 1 builds a new
 * D_2 from a_2.a(null), and any other value returns the analytics host API companion's u().
 */
package wrappers;

import com.ogury.ad.internal.a4_2;

import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;

import kotlin.jvm.functions.Function0;

public final class FactoryProvider
implements Function0 {
    public final int kind;

    public FactoryProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return FirebaseAnalyticsHostApi.Companion.u();
            }
            case 1: {
                return new com.moloco.sdk.internal.services.D_2(com.moloco.sdk.internal.android_context.a_2.a(null));
            }
            // Case 0 falls out of the switch to the final return, while case 1 returns its own
            // value.
            case 0: 
        }
        return a4_2.a();
    }
}
