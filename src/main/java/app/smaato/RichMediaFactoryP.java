/*
 * Class factory that builds its object by handing the DiConstructor to
 * RichMediaLightModuleInterface.p.
 */
package app.smaato;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaFactoryP implements ClassFactory {
    @Override
    public final Object get(final DiConstructor diConstructor) {
        return RichMediaLightModuleInterface.p(diConstructor);
    }
}
