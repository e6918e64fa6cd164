package app.callbacks;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import java.util.ArrayList;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class EventConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public EventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The casts depend on kind. A target or argument of the wrong type fails with
     * ClassCastException only when accept runs, not at construction.
     */
    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: ((EventListener) target).onCompanionAdClicked((RewardedInterstitialAd) arg); break;
            case 1: CompanionAdsParser.a((ArrayList) target, (Exception) arg); break;
            case 2: ((Wrapper.Builder) target).setVastAdTagUri((String) arg); break;
            // Every kind other than 0, 1 and 2, including negatives, reaches this branch, where
            // target must be a Boolean.
            default: SmaatoSdkViewModel.c((Boolean) target, (Consumer) arg); break;
        }
    }
}
