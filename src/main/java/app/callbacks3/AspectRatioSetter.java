/*
 * Chosen by kind, passes an exception and a list to CompanionParser.i, sets whether a media file
 * keeps its aspect ratio, reports an ad click to an event listener, or passes a registry to
 * VideoModuleInterface.g.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class AspectRatioSetter implements Consumer {

    public final int kind;

    public final Object target;

    public AspectRatioSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                CompanionParser.i((List) target, (Exception) obj);
                return;
            // The Boolean is passed on unchanged, without a null check.
            case 1:
                ((MediaFile.Builder) target).setMaintainAspectRatio((Boolean) obj);
                return;
            case 2:
                ((EventListener) target).onAdClicked((InterstitialAd) obj);
                return;
            default:
                // Kinds other than 0 to 2 reach here, with the module as the target and the
                // registry as the value.
                VideoModuleInterface.g((VideoModuleInterface) target, (DiRegistry) obj);
                return;
        }
    }
}
