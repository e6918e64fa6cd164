/*
 * Two-way Consumer. Kind 0 tells a captured EventListener that the accepted rewarded ad has
 * started. Every other kind passes the accepted View, with the captured visibility observer, to
 * ViewVisibilityObserver.a.
 */
package app.ads;

import android.view.View;

import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class StartedConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public StartedConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onAdStarted((RewardedInterstitialAd) obj);
                return;
            // Any nonzero kind, including negatives, takes this branch.
            default:
                ViewVisibilityObserver.a((ViewVisibilityObserver) this.target, (View) obj);
                return;
        }
    }
}
