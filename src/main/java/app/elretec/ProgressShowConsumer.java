/*
 * Shows the progress indicator on the VastVideoAdPlayerView it receives, the same as kind 0 of
 * ProgressConsumer but with no kind field.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ProgressShowConsumer implements Consumer {
    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
    }
}
