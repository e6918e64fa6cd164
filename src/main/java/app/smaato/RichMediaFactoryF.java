/*
 * Class factory whose get hands the DiConstructor to RichMediaLightModuleInterface.f and returns
 * its result.
 */
package app.smaato;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaFactoryF implements ClassFactory {
    @Override
    public final Object get(final DiConstructor diConstructor) {
        return RichMediaLightModuleInterface.f(diConstructor);
    }
}
