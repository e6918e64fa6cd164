/*
 * A Kotlin zero-argument factory whose kind picks what invoke builds. Every call constructs a new
 * object.
 */
package app.services;

import app.locator.ServiceInstance;

import com.moloco.sdk.service_locator.A_2;
import com.moloco.sdk.service_locator.v_2;

import kotlin.jvm.functions.Function0;

public final class AnalyticsServiceProvider implements Function0 {

    public final int kind;

    public AnalyticsServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ServiceInstance();
            default:
                // Any kind other than 0 builds the analytics object from v_2.b(), A_2.a() and the
                // value read from A_2.c.
                return new com.moloco.sdk.internal.services.analytics.b(v_2.b(), A_2.a(), (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.b) A_2.c.getValue());
        }
    }
}
