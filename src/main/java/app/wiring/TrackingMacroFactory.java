/*
 * Stateless class factory that passes every request straight to DiMacros.o with the supplied
 * DiConstructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class TrackingMacroFactory implements ClassFactory {
    @Override
    public final Object get(final DiConstructor diConstructor) {
        return DiMacros.o(diConstructor);
    }
}
