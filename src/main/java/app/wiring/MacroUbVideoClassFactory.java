/*
 * Three-way class factory: the kind set at construction decides which provider builds the object
 * from the DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroUbVideoClassFactory implements ClassFactory {
    public final int kind;

    public MacroUbVideoClassFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 uses DiMacros.b and kind 1 uses UbCommonInterface.g; any other value, such as 2
        // or -1, falls through to VideoModuleInterface.a.
        switch (kind) {
            case 0:
                return DiMacros.b(diConstructor);
            case 1:
                return UbCommonInterface.g(diConstructor);
            default:
                return VideoModuleInterface.a(diConstructor);
        }
    }
}
