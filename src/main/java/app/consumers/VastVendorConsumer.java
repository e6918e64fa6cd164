/*
 * Picks one of three uses by kind. For kind 0 the stored string is pushed into the Consumer passed
 * to accept, for kind 1 the accepted string is set as a verification vendor, and otherwise the
 * accepted VideoPlayerView is reported complete to a SkipButtonVisibilityManager.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VastVendorConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public VastVendorConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((Consumer) value).accept((String) target);
                break;
            case 1:
                ((Verification.Builder) target).setVendor((String) value);
                break;
            default:
                ((SkipButtonVisibilityManager) target).onVideoComplete((VideoPlayerView) value);
        }
    }
}
