/*
 * Adapts a captured target into a Consumer whose accept hands the incoming value to one of six
 * handlers chosen by kind. These are a listener-notification helper, two MRAID static helpers, two
 * VAST builder setters, or a banner error path. Target and argument are cast per branch, so a
 * mismatched kind and type pairing fails with ClassCastException when accept runs, not at
 * construction.
 */
package app.ads;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Linear;

public final class BuilderConsumer implements Consumer {
    /**
     * Fixed branch selector. Values 0 to 4 map to explicit cases, and anything else reaches the
     * Throwable-handling default.
     */
    public final int kind;
    public final Object target;

    public BuilderConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                MraidInteractor.n((MraidLocationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                MraidPresenterImpl.g((Whatever) this.target, (Consumer) obj);
                return;
            // Cases 3 and 4 change the captured builder in place, so a second accept overwrites
            // the value set by the first.
            case 3:
                ((Category.Builder) this.target).setCategoryCode((String) obj);
                return;
            case 4:
                ((Linear.Builder) this.target).setSkipOffset((String) obj);
                return;
            // The default expects obj to be a Throwable. For example, kind 5 passes the error with
            // the captured view model to BannerViewModel.g.
            default:
                BannerViewModel.g((BannerViewModel) this.target, (Throwable) obj);
                return;
        }
    }
}
