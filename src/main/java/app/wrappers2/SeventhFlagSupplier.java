/*
 * Stateless Function0 whose invoke returns whatever x5_2.a() returns.
 */
package app.wrappers2;

import com.ogury.ad.internal.x5_2;

import kotlin.jvm.functions.Function0;

public final class SeventhFlagSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return x5_2.a();
    }
}
