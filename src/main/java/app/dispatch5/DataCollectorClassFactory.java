/*
 * Supplies objects to the dependency container by forwarding the DiConstructor to one of three
 * static providers, selected by the integer given at construction.
 */
package app.dispatch5;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DataCollectorClassFactory implements ClassFactory {
    public final int type;

    public DataCollectorClassFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // Type 0 calls DiPlayerLayer.h, 1 calls BannerModuleInterface.d, and every other value,
        // for example 2 or -1, reaches the default DiDataCollectorLayer.b.
        switch (this.type) {
            default:
                return DiDataCollectorLayer.b(constructor);
            case 1:
                return BannerModuleInterface.d(constructor);
            case 0:
                return DiPlayerLayer.h(constructor);
        }
    }
}
