/*
 * Stateless Function0 whose invoke returns whatever i8_2.b() returns.
 */
package app.wrappers2;

import com.ogury.ad.internal.i8_2;

import kotlin.jvm.functions.Function0;

public final class SecondFlagSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return i8_2.b();
    }
}
