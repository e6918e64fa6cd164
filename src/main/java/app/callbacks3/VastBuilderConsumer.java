/*
 * Applies each consumed value to a captured target according to kind. It either records an
 * advertiser parse failure in an error list, fills an InLine or Wrapper builder field, or notifies
 * a skip-button manager that a video finished.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public final class VastBuilderConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public VastBuilderConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ArrayList) this.target).add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", (Exception) obj)));
                return;
            case 1:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            case 2:
                ((Wrapper.Builder) this.target).setAdVerifications((List) obj);
                return;
            default:
                ((SkipButtonVisibilityManager) this.target).onVideoComplete((VideoPlayerView) obj);
                return;
        }
    }
}
