/*
 * Uses the consumed value to set a companion's API framework or a media file's id; for any other
 * kind it passes an event listener and the target to EventListenerNotifications.k.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class CompanionFieldSetter implements Consumer {

    public final int kind;

    public final Object target;

    public CompanionFieldSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // The target's type must match the kind given at construction; kind 1 with a
        // Companion.Builder target throws ClassCastException on the first accept.
        switch (i) {
            case 0:
                ((Companion.Builder) target).setApiFramework((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) target).setId((String) obj);
                return;
            default:
                EventListenerNotifications.k((EventListenerNotifications) target, (EventListener) obj);
                return;
        }
    }
}
