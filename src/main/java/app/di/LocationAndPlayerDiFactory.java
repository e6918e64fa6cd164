/*
 * Acts as a ClassFactory whose fixed kind chooses among five bindings. get resolves the chosen
 * object again each time it is asked.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class LocationAndPlayerDiFactory implements ClassFactory {

    public final int kind;

    public LocationAndPlayerDiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (kind) {
            case 0:
                return InterstitialModuleInterface.e(constructor);
            case 1:
                return DiPlayerLayer.A(constructor);
            case 2:
                return DiLocationAware.a(constructor);
            case 3:
                // Ignores the constructor and returns a fresh SdkConfigHintBuilder on every call,
                // so no instance is shared between callers.
                return new SdkConfigHintBuilder();
            default:
                // Reached by kind 4 and by any other value outside 0 to 3.
                return CoreModuleInterface.k(constructor);
        }
    }
}
