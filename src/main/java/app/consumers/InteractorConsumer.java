/*
 * Sends one accepted value to one of three receivers picked by kind: a lifecycle observer goes to
 * LifecycleAdapter.c, or a string goes to MraidInteractor.handleAddEventListener or to
 * Creative.Builder.setApiFramework. The target and value are cast in each branch, so mismatched
 * types throw ClassCastException.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Creative;

public final class InteractorConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public InteractorConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kinds other than 0 and 1 take this branch.
            default:
                LifecycleAdapter.c((LifecycleAdapter) target, (Lifecycle.Observer) value);
                break;
            case 0:
                ((MraidInteractor) target).handleAddEventListener((String) value);
                break;
            case 1:
                ((Creative.Builder) target).setApiFramework((String) value);
        }
    }
}
