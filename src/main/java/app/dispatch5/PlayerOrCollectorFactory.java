/*
 * Container factory that sends type 0 to DiPlayerLayer.g and every other type to
 * DiDataCollectorLayer.h, handing each the caller's DiConstructor and returning its result
 * unchanged.
 */
package app.dispatch5;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerOrCollectorFactory implements ClassFactory {
    public final int type;

    public PlayerOrCollectorFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.g(diConstructor);
            default:
                // Reached for any nonzero type, negatives included.
                return DiDataCollectorLayer.h(diConstructor);
        }
    }
}
