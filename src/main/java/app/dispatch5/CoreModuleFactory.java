/*
 * Container factory with two branches: type 0 delegates to DiPlayerLayer.o and every other type to
 * CoreModuleInterface.l, passing the DiConstructor unchanged.
 */
package app.dispatch5;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class CoreModuleFactory implements ClassFactory {
    /**
     * Set once, so the same branch runs on every get call.
     */
    public final int type;

    public CoreModuleFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.o(diConstructor);
            default:
                // Nonzero types, negatives included, land here.
                return CoreModuleInterface.l(diConstructor);
        }
    }
}
