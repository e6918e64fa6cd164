/*
 * No-argument Kotlin function that returns the result of the static i8_2.a() on every call.
 */
package wrappers;

import com.ogury.ad.internal.i8_2;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider
implements Function0 {
    @Override
    public final Object invoke() {
        return i8_2.a();
    }
}
