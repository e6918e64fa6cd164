/*
 * No-argument Kotlin function that returns x5_2.a() each time it is invoked.
 */
package wrappers;

import com.ogury.ad.internal.x5_2;

import kotlin.jvm.functions.Function0;

public final class ExternalProvider
implements Function0 {
    @Override
    public final Object invoke() {
        return x5_2.a();
    }
}
