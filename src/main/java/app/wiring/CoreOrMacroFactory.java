/*
 * Class factory that uses the kind set at construction to choose between two providers for the
 * DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class CoreOrMacroFactory implements ClassFactory {
    public final int kind;

    public CoreOrMacroFactory(final int kind) {

        this.kind = kind;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        // Kind 0 goes to DiMacros.d; any other value, including negatives, goes to
        // CoreModuleInterface.G.
        switch (kind) {
            case 0:
                return DiMacros.d(diConstructor);
            default:
                return CoreModuleInterface.G(diConstructor);
        }
    }
}
