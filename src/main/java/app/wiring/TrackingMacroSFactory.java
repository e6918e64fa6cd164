/*
 * Stateless class factory that passes every request straight to DiMacros.s with the supplied
 * DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class TrackingMacroSFactory implements ClassFactory {
    @Override
    public final Object get(final DiConstructor diConstructor) {
        return DiMacros.s(diConstructor);
    }
}
