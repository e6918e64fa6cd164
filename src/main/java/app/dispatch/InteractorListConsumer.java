/*
 * Picks by kind what to do with the accepted argument. Kind 0 registers an event listener name
 * with an MRAID interactor, kind 1 appends a VAST beacon to a list held in target, and other kinds
 * pass an observer to AndroidXLifecycle.e.
 */
package app.dispatch;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.List;

public final class InteractorListConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public InteractorListConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleAddEventListener(((String) arg));
                break;
            case 1:
                ((List) target).add(((VastBeacon) arg));
                break;
            default:
                AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) arg);
                break;
        }
    }
}
