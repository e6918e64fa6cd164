/*
 * Function1 with no fields that casts its input to d9_2 and returns g4_2.a applied to it.
 */
package app.wrappers2;

import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.g4_2;

import kotlin.jvm.functions.Function1;

public final class SignalMapper implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return g4_2.a((d9_2) input);
    }
}
