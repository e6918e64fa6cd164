/*
 * Uses the kind code to pick one of five static helpers, each receiving the stored target and the
 * accepted value. The helpers handle a click parser error, a banner ad response, a repository
 * error forwarded to another consumer, a Boolean for an activity, and a viewability tracker for a
 * view.
 */
package app.callbacks3;

import android.view.View;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.ArrayList;

public final class DispatchConsumer implements Consumer {
    /**
     * The values 0 to 3 choose fixed branches; any other value ends in the viewability branch.
     */
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        // Each cast fits only its own branch, so the target must suit the kind it is paired with.
        switch (this.kind) {
            case 0:
                VideoClicksParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 1:
                BannerViewModel.h((BannerViewModel) this.target, (AdResponse) obj);
                return;
            case 2:
                // Here the target is itself a Consumer, passed with the Throwable to the
                // repository helper.
                SmaatoSdkRepository.k((Consumer) this.target, (Throwable) obj);
                return;
            case 3:
                InterstitialAdActivity.e((InterstitialAdActivity) this.target, (Boolean) obj);
                return;
            default:
                // The stored view and the accepted tracker are passed on together.
                OMTrackingRemoteSource.b((View) this.target, (ViewabilityTracker) obj);
                return;
        }
    }
}
