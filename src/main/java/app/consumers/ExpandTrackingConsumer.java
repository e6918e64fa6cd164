/*
 * Applies the accepted value to the object captured at construction, with kind picking the
 * operation. Kind 0 sends an app orientation to an interactor callback, kind 1 sets a list of
 * tracking events on a companion builder, and any other kind hands an observer to an AndroidX
 * lifecycle.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class ExpandTrackingConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public ExpandTrackingConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidInteractor.b((MraidAppOrientation) x, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((Companion.Builder) x).setTrackingEvents((List) obj);
                return;
            default:
                AndroidXLifecycle.f((AndroidXLifecycle) x, (Lifecycle.Observer) obj);
                return;
        }
    }
}
