/*
 * Consumer that applies one of three actions to its argument according to the fixed type: a
 * DiPlayerLayer registry call, clearing field f on an a_2 instance, or stopping a
 * ViewabilityTracker.
 */
package app.dispatch5;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class ResourceReleaser implements Consumer {
    public final int type;

    public ResourceReleaser(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                DiPlayerLayer.b((DiRegistry)obj);
                return;
            case 1:
                ((com.smaato.sdk.core.browser.a_2)obj).f = null;
                return;
            // Every type other than 0 and 1 ends here, so the argument must then be a
            // ViewabilityTracker.
            default:
                ((ViewabilityTracker)obj).stopTracking();
        }
    }
}
