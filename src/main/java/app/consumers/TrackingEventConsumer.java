/*
 * Two actions chosen by kind: kind 0 sends the captured Boolean to the accepted interactor
 * callback, and any other kind sets the accepted VAST event on the captured tracking builder. The
 * captured object's type must match the kind used.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingEventConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public TrackingEventConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidInteractor.k((Boolean) x, (MraidInteractor.Callback) obj);
                return;
            default:
                ((Tracking.Builder) x).setVastEvent((VastEvent) obj);
                return;
        }
    }
}
