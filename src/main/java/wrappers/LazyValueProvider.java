/*
 * No-argument Kotlin function that captures an owner and a callback and, each time it is invoked,
 * returns the static v8_2.a applied to them.
 */
package wrappers;

import com.ogury.ad.internal.v8_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyValueProvider
implements Function0 {
    public final Function1 callback;
    public final v8_2 owner;

    public LazyValueProvider(v8_2 owner, Function1 callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        v8_2 host = this.owner;
        // v8_2.a takes the callback first and the owner second, the reverse of the constructor's
        // order.
        return v8_2.a(function1, host);
    }
}
