/*
 * Stateless Consumer that passes the accepted DiRegistry to RichMediaLightModuleInterface.m and
 * keeps nothing.
 */
package app.smaato;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaModuleRegistrarM implements Consumer {
    @Override
    public final void accept(final Object obj) {
        RichMediaLightModuleInterface.m((DiRegistry) obj);
    }
}
