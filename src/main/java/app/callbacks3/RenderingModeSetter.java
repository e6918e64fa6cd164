/*
 * Chosen by kind, uses the consumed value to set a companion's rendering mode, set whether a media
 * file is scalable, report a player's duration and volume, pass a list and a registry to
 * DiOMLayer.b, or report a companion impression.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

import java.util.List;

public final class RenderingModeSetter implements Consumer {

    public final int kind;

    public final Object target;

    public RenderingModeSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((Companion.Builder) target).setRenderingMode((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) target).setScalable((Boolean) obj);
                return;
            case 2:
                // Duration and current volume are read from the player when accept runs, so the
                // consumer gets the values of that moment.
                VideoPlayer videoPlayer = (VideoPlayer) target;
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).c(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
            case 3:
                // The target is the list and the consumed value is the registry.
                DiOMLayer.b((List) target, (DiRegistry) obj);
                return;
            // Every kind from 4 up, and any negative kind, goes here.
            default:
                ((EventListener) target).onCompanionAdImpressed((InterstitialAd) obj);
                return;
        }
    }
}
