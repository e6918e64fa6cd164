/*
 * Two-way container factory: type 0 delegates to DiPlayerLayer.z and every other value to
 * DiBrowserLayer.e, each given the caller's DiConstructor.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class BrowserLayerFactory implements ClassFactory {
    public final int type;

    public BrowserLayerFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.z(diConstructor);
            // Any nonzero type, negatives included, takes this path.
            default:
                return DiBrowserLayer.e(diConstructor);
        }
    }
}
