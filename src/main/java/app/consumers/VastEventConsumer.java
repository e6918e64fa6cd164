/*
 * Either sets a VastEvent on a Tracking builder or passes a Boolean with the presenter to
 * MraidPresenterImpl.c, depending on whether kind is 0.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class VastEventConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public VastEventConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            // Any nonzero kind, not only 1, sets the event on the builder.
            default:
                ((Tracking.Builder) target).setVastEvent((VastEvent) o);
                break;
            case 0:
                MraidPresenterImpl.c((MraidPresenterImpl) target, (Boolean) o);
        }
    }
}
