/*
 * Lazily supplies a value on each invoke: kind 0 returns the value field of a ValueHolder target.
 * Any other kind reads a boolean resource through the a field of the w_2 target, so each call
 * reads it afresh.
 */
package app.deferred;

import com.moloco.sdk.internal.services.w_2;

import kotlin.jvm.functions.Function0;

public final class DeferredValue implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredValue(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ValueHolder) this.target).value;
            default:
                return Boolean.valueOf(((w_2) this.target).a.getResources().getBoolean(2131034119));
        }
    }
}
