/*
 * Function bound to one DiConstructor that turns a Float into the result of DiMacros.f for that
 * constructor.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroFloatFunction implements com.smaato.sdk.video.vast.tracking.macro.a_2.a_3 {
    public final DiConstructor constructor;

    public MacroFloatFunction(final DiConstructor constructor) {

        this.constructor = constructor;
    }

    @Override
    public final Object apply_2(final Object value) {
        // The argument is cast to Float, so any other type throws ClassCastException before
        // DiMacros.f runs.
        return DiMacros.f(constructor, (Float) value);
    }
}
