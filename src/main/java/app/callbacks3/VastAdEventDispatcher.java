/*
 * Chosen by kind, uses the consumed value to set a companion's ad slot id, set a media file's
 * minimum bitrate, tell a skip-button manager the video completed, or report a closed interstitial
 * to an event listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VastAdEventDispatcher implements Consumer {

    public final int kind;

    public final Object target;

    public VastAdEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((Companion.Builder) target).setAdSlotID((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) target).setMinBitrate((Integer) obj);
                return;
            // The consumed value is the player view that finished, and the target is the manager
            // told about it.
            case 2:
                ((SkipButtonVisibilityManager) target).onVideoComplete((VideoPlayerView) obj);
                return;
            // Default covers every kind beyond 2, so the target must be an EventListener and the
            // value the closed ad.
            default:
                ((EventListener) target).onAdClosed((InterstitialAd) obj);
                return;
        }
    }
}
