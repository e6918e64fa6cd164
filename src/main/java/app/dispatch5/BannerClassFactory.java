/*
 * Supplies objects to the dependency container by forwarding the DiConstructor to one of three
 * static providers, chosen by the integer fixed at construction.
 */
package app.dispatch5;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class BannerClassFactory implements ClassFactory {
    public final int type;

    public BannerClassFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // Cases match by value, not by position, so type 0 reaches DiPlayerLayer.j, 1 reaches
        // BannerModuleInterface.f, and any other value, say 5, falls to default.
        switch (this.type) {
            default:
                return DiDataCollectorLayer.k(constructor);
            case 1:
                return BannerModuleInterface.f(constructor);
            case 0:
                return DiPlayerLayer.j(constructor);
        }
    }
}
