/*
 * Selects among five actions with the case index fixed at construction. Index 0 sets the version
 * string on an AdSystem.Builder; indexes 1 to 3 pass the target and value to static methods on
 * VastElementPresenterImpl, BannerViewModel and SmaatoSdkRepository; every other index passes the
 * target as a Boolean together with a TextView value to InterstitialAdActivity.
 */
package app.callbacks2;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class AdSystemVersionConsumer implements Consumer {
    public final int caseIndex;
    public final Object target;

    public AdSystemVersionConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * The default branch catches negative indexes as well as 4 and above; index 7, for example,
     * casts the target to Boolean.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                ((AdSystem.Builder)  target).setVersion((java.lang.String)  value);
                return;
            }
            // Roles are reversed in this branch: the stored target is a String and the incoming
            // value is the listener.
            case 1: {
                 VastElementPresenterImpl.d((java.lang.String)  target, (VastElementPresenter.Listener)  value);
                return;
            }
            case 2: {
                 BannerViewModel.g((BannerViewModel)  target, (Throwable)  value);
                return;
            }
            case 3: {
                SmaatoSdkRepository.b((Consumer)  target, (AdResponse)  value);
                return;
            }
            default: {
                InterstitialAdActivity.a((Boolean)  target, (android.widget.TextView)  value);
                return;
            }
        }
    }
}
