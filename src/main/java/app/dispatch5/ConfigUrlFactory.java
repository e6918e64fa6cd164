/*
 * Container factory selecting by fixed type between two delegating helpers and a lookup of the
 * Soma URL from the global configuration.
 */
package app.dispatch5;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ConfigUrlFactory implements ClassFactory {
    public final int type;

    public ConfigUrlFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.type;
        switch (i) {
            case 0:
                return DiPlayerLayer.y(diConstructor);
            case 1:
                // Walks provider, configuration and config URLs on every call, so nothing is
                // cached in this factory.
                return diConstructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
            default:
                return DiDataCollectorLayer.d(diConstructor);
        }
    }
}
