/*
 * Selects one of four actions by kind. An exception and the captured list go to IconParser.g. An
 * opened notice goes to an interstitial listener for the captured ad. A resize listener gets
 * onResized with the manager's close button. Any other kind passes a volume change listener, with
 * the captured player, to SystemMediaPlayer.d.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.List;

public final class SystemVolumeConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public SystemVolumeConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconParser.g((List) target, (Exception) obj);
                return;
            case 1:
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) obj).onAdOpened(ad);
                return;
            case 2:
                // The close button is read at the moment of the call, through the manager's d
                // field, not captured at construction.
                ResizeManager resizeManager = (ResizeManager) target;
                ((ResizeManager.Listener) obj).onResized(resizeManager.d.getCloseButton());
                return;
            default:
                // Any kind above 2, and any negative kind, reaches this branch.
                SystemMediaPlayer.d((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
        }
    }
}
