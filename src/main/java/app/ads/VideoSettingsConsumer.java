/*
 * Turns a captured object into a Consumer for VAST video setup and rewarded ad events. Kind picks
 * whether the incoming value goes to a notifications helper, a companion-ads or media-file builder
 * setter, or a player view.
 */
package app.ads;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;

public final class VideoSettingsConsumer implements Consumer {
    /**
     * Values 0 to 2 are explicit cases. Any other value uses the player-view default.
     */
    public final int kind;
    public final Object target;

    public VideoSettingsConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                ((CompanionAds.Builder) this.target).setRequired((CompanionAds.Required) obj);
                return;
            case 2:
                ((MediaFile.Builder) this.target).setMediaType((String) obj);
                return;
            default:
                ((VideoPlayerView) this.target).setSkipButtonSize(((VideoSettings) obj).closeButtonSize);
                return;
        }
    }
}
