/*
 * Combines the captured object with the accepted value according to kind. Kind 0 sends a rectangle
 * to an interactor callback, and kind 1 gives an accepted string and the captured map to a
 * rewarded ad loader helper. Kind 2 passes a DI registry to a video module, and any other kind
 * passes one to an interstitial module.
 */
package app.consumers;

import android.graphics.Rect;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

import java.util.HashMap;

public final class RectLayoutConsumer implements Consumer {
    public final Object x;
    public final int kind;

    public RectLayoutConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                MraidInteractor.l((Rect) this.x, (MraidInteractor.Callback) object);
                return;
            case 1:
                // Argument order flips here: the accepted value goes first and the captured map
                // second.
                RewardedCsmAdLoader.b((String) object, (HashMap) this.x);
                return;
            case 2:
                VideoModuleInterface.j((VideoModuleInterface) this.x, (DiRegistry) object);
                return;
            default:
                InterstitialModuleInterface.b((InterstitialModuleInterface) this.x, (DiRegistry) object);
                return;
        }
    }
}
