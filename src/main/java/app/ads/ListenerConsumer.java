/*
 * Routes one Consumer callback to one of five actions, chosen by the kind code fixed at
 * construction. The captured target and the accepted value are both cast inside each branch, so a
 * caller must pair kind with matching types or accept throws ClassCastException.
 */
package app.ads;

import android.graphics.Rect;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Category;

public final class ListenerConsumer implements Consumer {
    /**
     * Selects the branch in accept. Values 0 to 3 are explicit cases, and every other value,
     * including negatives, falls to the default.
     */
    public final int kind;
    public final Object target;

    public ListenerConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onCompanionAdClicked((RewardedInterstitialAd) obj);
                return;
            case 1:
                MraidInteractor.E((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                ((Category.Builder) this.target).setAuthority((String) obj);
                return;
            case 3:
                BannerViewModel.h((BannerViewModel) this.target, (AdResponse) obj);
                return;
            // Any kind other than 0 to 3 lands here, for example kind 4 or 99, and expects obj to
            // be a DiRegistry.
            default:
                VideoModuleInterface.F((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
