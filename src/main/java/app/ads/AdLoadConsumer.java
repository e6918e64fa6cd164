/*
 * A single Consumer type whose kind picks one of seven actions. These include forwarding an ad
 * response, setting a JavaScript resource field, recording AdSystem parse errors, editing HTML,
 * and driving the MRAID interactor. They also include reporting a load to a rewarded listener.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.parser.AdSystemParser;

import java.util.ArrayList;

public final class AdLoadConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public AdLoadConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles kinds outside 0 to 5 and passes the AdResponse with target cast to a
        // Consumer. Example: kind 6 or -1 reaches SmaatoSdkRepository.b.
        switch (kind) {
            default:
                SmaatoSdkRepository.b((Consumer) target, (AdResponse) obj);
                break;
            case 5:
                ((JavaScriptResource.Builder) target).setBrowserOptional((String) obj);
                break;
            case 4:
                // Target is the list that collects errors, and the accepted value is the Exception
                // to be added to it.
                AdSystemParser.a((ArrayList) target, (Exception) obj);
                break;
            case 3:
                // The accepted value must be a Boolean; a null passes the cast and is handed to
                // the helper unchanged.
                RichMediaHtmlUtils.a((StringBuilder) target, (Boolean) obj);
                break;
            case 2:
                ((MraidInteractor) target).handleExpand((String) obj);
                break;
            case 1:
                // In this branch target holds the volume level and the accepted value is the
                // interactor callback that receives it.
                MraidInteractor.u((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) obj);
                break;
            case 0:
                ((EventListener) target).onAdLoaded((RewardedInterstitialAd) obj);
                break;
        }
    }
}
