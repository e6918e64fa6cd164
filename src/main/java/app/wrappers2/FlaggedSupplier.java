/*
 * Function0 over a stored target. Kind 0 returns d8_2.h(target), and any other kind returns
 * AFc1eSDK.a(target), each with the target cast to that call's type.
 */
package app.wrappers2;

import com.appsflyer.internal.AFc1eSDK;
import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class FlaggedSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FlaggedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return d8_2.h((d8_2) this.target);
            default:
                return AFc1eSDK.a((AFc1eSDK) this.target);
        }
    }
}
