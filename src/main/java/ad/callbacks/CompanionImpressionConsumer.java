/*
 * Dispatches one accepted value to one of four actions selected by a kind code: an interstitial
 * listener notification, a media file builder setter, or static helpers on MraidInteractor and
 * ActivityLifecycle that receive the stored target and the value.
 */
package ad.callbacks;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class CompanionImpressionConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public CompanionImpressionConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 lands here, so an out-of-range code reports a
            // companion impression instead of failing.
            default: {
                ((EventListener) this.target).onCompanionAdImpressed((InterstitialAd) object);
                return;
            }
            case 0: {
                MraidInteractor.D((String) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: {
                ((MediaFile.Builder) this.target).setMinBitrate((Integer) object);
                return;
            }
            // Kind 2 runs the ActivityLifecycle call after the switch.
            case 2: 
        }
        ActivityLifecycle.a((ActivityLifecycle) this.target, (Lifecycle.Observer) object);
    }
}
