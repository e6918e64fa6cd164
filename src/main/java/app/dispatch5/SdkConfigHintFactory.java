/*
 * Container factory with four branches chosen by the fixed type: delegating helpers for 0, for 2
 * and for the rest, and a fresh SdkConfigHintBuilder for 1.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class SdkConfigHintFactory implements ClassFactory {
    public final int type;

    public SdkConfigHintFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.type;
        switch (i) {
            case 0:
                return DiPlayerLayer.l(diConstructor);
            case 1:
                // Built directly with no container lookup, so repeated calls return separate
                // builders.
                return new SdkConfigHintBuilder();
            case 2:
                return DiDataCollectorLayer.c(diConstructor);
            default:
                // Types 3 and up, and negatives, end here.
                return DiBrowserLayer.g(diConstructor);
        }
    }
}
