/*
 * Class factory whose constructor fixes kind, which picks the provider that builds the object from
 * the given DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroOrVideoClassFactory implements ClassFactory {
    public final int kind;

    public MacroOrVideoClassFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 goes to DiMacros.u; every other value, including negatives, falls to
        // VideoModuleInterface.l, so no kind is rejected.
        switch (kind) {
            case 0:
                return DiMacros.u(diConstructor);
            default:
                return VideoModuleInterface.l(diConstructor);
        }
    }
}
