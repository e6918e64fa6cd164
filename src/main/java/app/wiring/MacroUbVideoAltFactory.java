/*
 * Three-way class factory: the kind fixed at construction chooses which provider creates the
 * object.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroUbVideoAltFactory implements ClassFactory {
    public final int kind;

    public MacroUbVideoAltFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 reaches DiMacros.c and kind 1 reaches UbCommonInterface.d; every other value, for
        // example 5, goes to VideoModuleInterface.G.
        switch (kind) {
            case 0:
                return DiMacros.c(diConstructor);
            case 1:
                return UbCommonInterface.d(diConstructor);
            default:
                return VideoModuleInterface.G(diConstructor);
        }
    }
}
