/*
 * Mode 0 sets the accepted integer as a media file builder's max bitrate, and mode 1 asks the
 * stored animation helper to show the accepted view with animation. Any other mode passes the
 * stored lifecycle and accepted observer to ActivityLifecycle.e.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class MaxBitrateOrAnimationHandler implements Consumer {
    public final int mode;
    public final Object target;

    public MaxBitrateOrAnimationHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // A target whose type doesn't match the mode's cast makes accept throw ClassCastException.
        switch (this.mode) {
            case 0:
                ((MediaFile.Builder) this.target).setMaxBitrate((Integer) obj);
                return;
            case 1:
                ((AnimationHelper) this.target).showWithAnim((VastElementView) obj);
                return;
            default:
                ActivityLifecycle.e((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
