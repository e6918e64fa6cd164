/*
 * Dependency-injection ClassFactory whose get builds its object through one of three static
 * methods chosen by kind, each given the same DiConstructor. Kind 0 uses DiPlayerLayer.o and kind
 * 1 uses VideoModuleInterface.A. Any other value uses MvvmCommonInterface.g. The kind is final, so
 * one instance always uses the same method.
 */
package elretec.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class MvvmFactory implements ClassFactory {
    // selects which factory method this instance calls
    public final int kind;

    public MvvmFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiPlayerLayer.o(diConstructor);
            case 1:
                return VideoModuleInterface.A(diConstructor);
            default:
                return MvvmCommonInterface.g(diConstructor);
        }
    }
}
