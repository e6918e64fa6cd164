/*
 * Acts on the accepted value by kind code. It can set the allow-multiple-ads flag on a wrapper
 * builder, give the player's duration and current volume to the accepted object, or report an
 * automatic-redirect violation with the stored string to a web view callback.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class VideoPlayerConsumer implements Consumer {
    /**
     * Only 0 and 1 have their own branches; any other value reaches the violation branch.
     */
    public final int kind;
    public final Object target;

    public VideoPlayerConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                ((Wrapper.Builder) this.target).setAllowMultipleAds((Boolean) obj);
                return;
            case 1:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).c(((VideoPlayer) this.target).getDuration(), ((VideoPlayer) this.target).getCurrentVolume());
                return;
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", (String) this.target);
                return;
        }
    }
}
