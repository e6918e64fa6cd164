/*
 * Class factory that uses the kind fixed at construction to pick one of two providers for the
 * DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroOrUbCommonFactory implements ClassFactory {
    public final int kind;

    public MacroOrUbCommonFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 gives DiMacros.a; any other value, negatives included, gives UbCommonInterface.a,
        // so no kind is rejected.
        switch (kind) {
            case 0:
                return DiMacros.a(diConstructor);
            default:
                return UbCommonInterface.a(diConstructor);
        }
    }
}
