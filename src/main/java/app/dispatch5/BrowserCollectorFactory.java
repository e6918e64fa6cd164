/*
 * Container factory that routes each get call by its fixed type: 0 goes to DiPlayerLayer.m, 1 to
 * DiDataCollectorLayer.j and anything else to DiBrowserLayer.a, each receiving the same
 * DiConstructor.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class BrowserCollectorFactory implements ClassFactory {
    public final int type;

    public BrowserCollectorFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.type;
        switch (i) {
            case 0:
                return DiPlayerLayer.m(diConstructor);
            case 1:
                return DiDataCollectorLayer.j(diConstructor);
            default:
                // The default also covers negative and out-of-range types.
                return DiBrowserLayer.a(diConstructor);
        }
    }
}
