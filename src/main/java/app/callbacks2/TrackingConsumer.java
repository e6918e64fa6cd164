/*
 * Routes a Consumer value by case index to one of five static calls: AdParser.d and InLineParser.i
 * with the target list and an Exception, BannerViewModel.o with a Boolean target and a Consumer
 * value, InterstitialAdActivity.f with a ViewDelegateStorage, and VastEventTrackerCreator.c with a
 * Tracking target and a LinkedList value.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;

public final class TrackingConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public TrackingConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 // Index 0 needs an ArrayList target specifically, while index 1 accepts any List;
                 // a LinkedList target fails here with ClassCastException but works under index 1.
                 com.smaato.sdk.video.vast.parser.AdParser.d((java.util.ArrayList)  target, (java.lang.Exception)  value);
                return;
            }
            case 1: {
                 com.smaato.sdk.video.vast.parser.InLineParser.i((java.util.List)  target, (java.lang.Exception)  value);
                return;
            }
            case 2: {
                 com.smaato.sdk.banner.viewmodel.BannerViewModel.o((java.lang.Boolean)  target, (com.smaato.sdk.core.util.fi.Consumer)  value);
                return;
            }
            case 3: {
                 com.smaato.sdk.interstitial.view.InterstitialAdActivity.f((com.smaato.sdk.interstitial.view.InterstitialAdActivity)  target, (com.smaato.sdk.core.mvvm.view.ViewDelegateStorage)  value);
                return;
            }
            // Index 4 and any index outside 0 to 3, such as -1, land here.
            default: {
                 com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator.c((com.smaato.sdk.video.vast.model.Tracking)  target, (java.util.LinkedList)  value);
                return;
            }
        }
    }
}
