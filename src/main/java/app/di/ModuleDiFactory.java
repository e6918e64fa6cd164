/*
 * Gives four DI bindings one ClassFactory shape. The kind fixed at construction picks which object
 * get produces from the given DiConstructor on each call.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ModuleDiFactory implements ClassFactory {

    public final int kind;

    public ModuleDiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (kind) {
            case 0:
                return InterstitialModuleInterface.c(constructor);
            case 1:
                return DiPlayerLayer.n(constructor);
            case 2:
                // Resolves GenericConfigProvider from the same constructor, then walks
                // configuration, config URLs and getSomaUrl. A null at any step throws
                // NullPointerException.
                return constructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
            default:
                // Kind 3 lands here, as do all larger or negative kinds.
                return CoreModuleInterface.c(constructor);
        }
    }
}
