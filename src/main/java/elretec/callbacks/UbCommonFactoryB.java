/*
 * ClassFactory that builds its object from the given DiConstructor through one of two static
 * methods picked by kind. Kind 0 uses DiPlayerLayer.x, and any other value uses
 * UbCommonInterface.d. The kind is final, so an instance never switches methods.
 */
package elretec.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class UbCommonFactoryB implements ClassFactory {
    // selects which factory method this instance calls
    public final int kind;

    public UbCommonFactoryB(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiPlayerLayer.x(diConstructor);
            default:
                return UbCommonInterface.d(diConstructor);
        }
    }
}
