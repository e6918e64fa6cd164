/*
 * Consumer that casts its argument to DiRegistry and hands it to DiMacros.l; other types throw
 * ClassCastException.
 */
package app.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroRegistryConsumer implements Consumer {
    @Override
    public final void accept(final Object param) {
        DiMacros.l((DiRegistry) param);
    }
}
