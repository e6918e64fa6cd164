/*
 * Sends the accepted argument to one of four actions according to kind. Kind 0 asks an MRAID
 * interactor to open a URL, 1 sets a companion's alt text, 2 passes a lifecycle observer to
 * LifecycleAdapter.e, and any other value passes an event listener to
 * EventListenerNotifications.j.
 */
package app.dispatch;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;

public final class InteractorCompanionConsumer implements Consumer {
    /**
     * Must agree with the type held in target, because each branch casts target and the argument
     * without checking; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public InteractorCompanionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleUrlOpen(((String) arg));
                break;
            case 1:
                ((Companion.Builder) target).setAltText(((String) arg));
                break;
            case 2:
                LifecycleAdapter.e((LifecycleAdapter) target, (Lifecycle.Observer) arg);
                break;
            default:
                EventListenerNotifications.j((EventListenerNotifications) target, (EventListener) arg);
                break;
        }
    }
}
