/*
 * One-argument Kotlin function whose behavior is fixed by the kind given at construction: kind 0
 * passes the argument, cast to d9_2, to g4_2.a and returns its result.
 */
package wrappers;

import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.g4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper
implements Function1 {
    public final int kind;

    public ResultMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // Any other kind only casts the argument to c_2 and returns Unit; an object of another
            // type makes the cast throw.
            default: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 error = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)object;
                return Unit.INSTANCE;
            }
            // Case 0 leaves the switch and reaches the final return.
            case 0: 
        }
        return g4_2.a((d9_2)object);
    }
}
