package app.dispatch5;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerClassFactory implements ClassFactory {
    public final int type;

    public PlayerClassFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(final DiConstructor constructor) {
        // Type 0 uses DiPlayerLayer.i, type 1 BannerModuleInterface.e, and every other value,
        // including negatives, DiDataCollectorLayer.e.
        switch (this.type) {
            default:
                return DiDataCollectorLayer.e(constructor);
            case 1:
                return BannerModuleInterface.e(constructor);
            case 0:
                return DiPlayerLayer.i(constructor);
        }
    }
}
