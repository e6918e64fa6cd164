/*
 * ClassFactory whose get returns the object built by one of three static methods, each given the
 * DiConstructor and picked by kind. Kind 0 calls DiPlayerLayer.i and kind 1 calls
 * OMViewabilityPlugin.d. Any other value falls through to IahbModuleInterface.b.
 */
package elretec.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerFactory implements ClassFactory {
    // selects which factory method this instance calls
    public final int kind;

    public PlayerLayerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiPlayerLayer.i(diConstructor);
            case 1:
                return OMViewabilityPlugin.d(diConstructor);
            default:
                return IahbModuleInterface.b(diConstructor);
        }
    }
}
