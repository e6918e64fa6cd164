/*
 * Class factory that uses the kind set at construction to route object creation to one of two
 * providers.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroOrVideoIndexFactory implements ClassFactory {
    public final int kind;

    public MacroOrVideoIndexFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 goes to DiMacros.g; all other values, including negatives, go to
        // VideoModuleInterface.I, so no kind is refused.
        switch (kind) {
            case 0:
                return DiMacros.g(diConstructor);
            default:
                return VideoModuleInterface.I(diConstructor);
        }
    }
}
