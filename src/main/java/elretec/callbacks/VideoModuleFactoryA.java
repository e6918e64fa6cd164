/*
 * ClassFactory that builds its object from the given DiConstructor through one of two static
 * methods picked by kind. Kind 0 uses DiPlayerLayer.y, and any other value uses
 * VideoModuleInterface.u. The kind is final, so an instance never switches methods.
 */
package elretec.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class VideoModuleFactoryA implements ClassFactory {
    // selects which factory method this instance calls
    public final int kind;

    public VideoModuleFactoryA(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiPlayerLayer.y(diConstructor);
            default:
                return VideoModuleInterface.u(diConstructor);
        }
    }
}
