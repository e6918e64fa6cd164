/*
 * Adapts five unrelated callbacks to one Consumer type. Each instance pairs a target object with a
 * kind code, and accept hands the incoming value to the handler that code selects. Both target and
 * value are cast to the types that handler expects, so a wrong pairing fails with
 * ClassCastException when accept runs, not when the dispatcher is built.
 */
package app.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.ArrayList;

public final class ConsumerDispatcher implements Consumer {

    public final int kind;
    public final Object target;

    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Any kind outside 0 to 3 falls to the default branch, so kind 7 also reaches
        // VideoClicksParser.a.
        switch (kind) {
            case 0:
                InterstitialModuleInterface.b((InterstitialModuleInterface) target, (DiRegistry) value);
                return;
            case 1:
                NativeAdViewModel.h((NativeAdViewModel) target, (AdResponse) value);
                return;
            case 2:
                RewardedAdsModuleInterface.c((RewardedAdsModuleInterface) target, (DiRegistry) value);
                return;
            case 3:
                ((Icon.Builder) target).setProgram((String) value);
                return;
            default:
                VideoClicksParser.a((ArrayList) target, (Exception) value);
                return;
        }
    }
}
