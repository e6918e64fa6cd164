/*
 * Consumer that casts its argument to DiRegistry and passes it to DiMacros.p; any other argument
 * type throws ClassCastException.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroRegistrationConsumer implements Consumer {
    @Override
    public final void accept(final Object param) {
        DiMacros.p((DiRegistry) param);
    }
}
