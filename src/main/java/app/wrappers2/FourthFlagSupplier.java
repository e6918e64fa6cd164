/*
 * Stateless Function0 whose invoke returns whatever a4_2.c() returns.
 */
package app.wrappers2;

import com.ogury.ad.internal.a4_2;

import kotlin.jvm.functions.Function0;

public final class FourthFlagSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return a4_2.c();
    }
}
