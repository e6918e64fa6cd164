/*
 * Applies each accepted value to one of four targets, picked by the kind fixed at construction: a
 * companion's expanded width, a media file's bitrate, ActivityLifecycle.f with a lifecycle
 * observer, or EventListenerNotifications.i with an event listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class WidthListenerConsumer implements Consumer {

    public final int kind;
    public final Object obj;

    public WidthListenerConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Case 0 leaves the switch with break rather than return, and both end the method because
        // nothing follows the switch. Any kind other than 0, 1 or 2 takes the
        // EventListenerNotifications branch.
        switch (this.kind) {
            case 0:
                ((Companion.Builder) this.obj).setExpandedWidth((Float) obj);
                break;
            case 1:
                ((MediaFile.Builder) this.obj).setBitrate((Integer) obj);
                return;
            case 2:
                ActivityLifecycle.f((ActivityLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
            default:
                EventListenerNotifications.i((EventListenerNotifications) this.obj, (EventListener) obj);
                return;
        }
    }
}
