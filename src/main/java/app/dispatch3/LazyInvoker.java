/*
 * Wraps target in a Kotlin Function0 so that invoke produces a value on demand. Kind 0 calls b()
 * on an i7_2 target, and any other kind passes a d8_2 target to d8_2.s. Nothing is cached, so
 * every invoke call evaluates again.
 */
package app.dispatch3;

import com.chartboost.sdk.impl.i7_2;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class LazyInvoker implements Function0 {

    /**
     * Possible implementations:
     * 0 - i7_2
     * other - d8_2
     **/
    public final int kind;

    public final Object target;

    public LazyInvoker(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final Object invoke() {
        Object result;

        if (kind == 0) {
            result = ((i7_2) target).b();
        } else {
            result = d8_2.s((d8_2) target);
        }

        return result;
    }
}
