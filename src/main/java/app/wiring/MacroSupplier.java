/*
 * Supplier bound at construction to one DiConstructor; each get returns the result of DiMacros.e
 * for that constructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroSupplier implements com.smaato.sdk.video.vast.tracking.macro.b.a_2 {
    public final DiConstructor constructor;

    public MacroSupplier(final DiConstructor constructor) {

        this.constructor = constructor;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so DiMacros.e runs again on every call.
        return DiMacros.e(constructor);
    }
}
