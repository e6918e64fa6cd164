/*
 * Chooses by kind between handing a Handler to ProcessLifecycleOwner.a, passing a Whatever to
 * MraidPresenterImpl.l, and setting the type string on an Extension builder. The stored target
 * serves as the receiver or as the first argument.
 */
package app.consumers;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Extension;

public final class TypeConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public TypeConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            // Every kind except 0 and 1 uses this branch.
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target, (Handler) (Object) o);
                break;
            case 0:
                MraidPresenterImpl.l((MraidPresenterImpl) target, (Whatever) o);
                break;
            case 1:
                ((Extension.Builder) target).setType((String) o);
        }
    }
}
