/*
 * Class factory that uses the kind fixed at construction to choose which provider builds the
 * object from the given DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroOrVideoAltFactory implements ClassFactory {
    public final int kind;

    public MacroOrVideoAltFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Only kind 0 reaches DiMacros.j; any other value, negatives included, goes to
        // VideoModuleInterface.t.
        switch (kind) {
            case 0:
                return DiMacros.j(diConstructor);
            default:
                return VideoModuleInterface.t(diConstructor);
        }
    }
}
