/*
 * Supplies objects to the Smaato dependency container through ClassFactory, choosing what to build
 * from an integer fixed at construction: each get call either builds a new AppBackgroundDetector
 * or delegates to a DiPlayerLayer or DiBrowserLayer helper.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class AppBackgroundFactory implements ClassFactory {
    public final int type;

    public AppBackgroundFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.q(diConstructor);
            case 1:
                return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
            // Any type other than 0 or 1, negatives included, falls through to this branch.
            default:
                return DiBrowserLayer.f(diConstructor);
        }
    }
}
