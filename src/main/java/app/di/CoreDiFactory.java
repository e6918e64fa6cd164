/*
 * Acts as a ClassFactory for three bindings, chosen by the kind given at construction. get passes
 * the DiConstructor straight to the selected static factory.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;

public final class CoreDiFactory implements ClassFactory {

    public final int kind;

    public CoreDiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (kind) {
            case 0:
                return InterstitialModuleInterface.d(constructor);
            case 1:
                return DiLocationAware.f(constructor);
            default:
                // Every kind other than 0 or 1, negatives included, resolves here.
                return CoreModuleInterface.n(constructor);
        }
    }
}
