/*
 * Routes five unrelated callbacks through one Consumer chosen by kind. Kind 0 tells the target
 * rewarded listener the consumed ad started. Kind 1 passes the target List and the consumed
 * Exception to CompanionParser.i. Kind 2 sets the consumed Float as a MediaFile width. Kind 3
 * passes a Surface and the consumed value to VideoPlayerView.q. Any other kind tears down a native
 * ad renderer.
 */
package app.callback;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel$a;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.util.List;

// One consumer class shared by several callbacks; kind selects which one runs.
public final class DispatchConsumer implements Consumer {
    public final int kind;
    /**
     * Its type depends on kind, so a target built for one branch fails with ClassCastException in
     * any other.
     */
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((EventListener) target).onAdStarted((RewardedInterstitialAd) value);
                return;
            case 1:
                CompanionParser.i((List) target, (Exception) value);
                return;
            case 2:
                ((MediaFile.Builder) target).setWidth((Float) value);
                return;
            case 3:
                VideoPlayerView.q((Surface) target, (com.smaato.sdk.video.vast.vastplayer.b) value);
                return;
            default:
                NativeAdRenderer renderer = (NativeAdRenderer) value;
                ((NativeAdViewModel$a) target).this$0.nativeAdRendererRef.clear();
                renderer.onDestroyView();
                return;
        }
    }
}
