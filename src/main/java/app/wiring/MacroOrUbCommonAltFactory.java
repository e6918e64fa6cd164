/*
 * Class factory that uses the kind fixed at construction to pick one of two providers for the
 * DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroOrUbCommonAltFactory implements ClassFactory {
    public final int kind;

    public MacroOrUbCommonAltFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 gives DiMacros.k; every other value, negatives included, gives
        // UbCommonInterface.f.
        switch (kind) {
            case 0:
                return DiMacros.k(diConstructor);
            default:
                return UbCommonInterface.f(diConstructor);
        }
    }
}
