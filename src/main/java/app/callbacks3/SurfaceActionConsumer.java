/*
 * Bundles three single-argument actions behind one Consumer, chosen by the kind fixed at
 * construction. It either sets a UniversalAdId builder's id value or passes the stored target and
 * the argument to a static helper on VideoPlayerView or ActivityLifecycle.
 */
package app.callbacks3;

import android.view.Surface;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class SurfaceActionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public SurfaceActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((UniversalAdId.Builder) target).setIdValue((String) obj);
                return;
            case 1:
                VideoPlayerView.q((Surface) target, (com.smaato.sdk.video.vast.vastplayer.b) obj);
                return;
            // Any kind other than 0 or 1 reaches this branch, so target must then be an
            // ActivityLifecycle.
            default:
                ActivityLifecycle.c((ActivityLifecycle) target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
