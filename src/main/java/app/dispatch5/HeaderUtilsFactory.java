/*
 * Container factory whose fixed type picks a DiPlayerLayer helper, a fresh HeaderUtils or a
 * DiBrowserLayer helper.
 */
package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class HeaderUtilsFactory implements ClassFactory {
    public final int type;

    public HeaderUtilsFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.type;
        switch (i) {
            case 0:
                return DiPlayerLayer.x(diConstructor);
            case 1:
                // Builds a new instance on every call without any container lookup.
                return new HeaderUtils();
            default:
                return DiBrowserLayer.d(diConstructor);
        }
    }
}
