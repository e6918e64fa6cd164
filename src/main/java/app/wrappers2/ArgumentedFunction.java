/*
 * Kotlin Function1 whose kind picks one of two static calls, each given the stored target and the
 * invocation input cast to the type that call needs.
 */
package app.wrappers2;

import com.renlarix.sdk.AdController;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.ogury.ad.internal.g4_2;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class ArgumentedFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ArgumentedFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return g4_2.a((g4_2) this.target, (JSONArray) input);
            // Every kind other than 0 takes this branch, not only 1.
            default:
                return AdController.c((AdController) this.target, (ParsedAdMarkupResponse) input);
        }
    }
}
