/*
 * Dispatches one Consumer value by kind. A RichMediaAdContentView goes to NativeAdRendererImpl.c
 * or to MraidPresenterImpl.i, a string sets a Tracking builder's URL, and a lifecycle observer
 * goes to ViewLifecycle.a with the stored ViewLifecycle.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Tracking;

public final class TrackingUrlConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public TrackingUrlConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (kind) {
            // Any kind outside 0 to 2 reaches here; both this branch and kind 0 expect a
            // RichMediaAdContentView and differ only in the target's type.
            default:
                NativeAdRendererImpl.c((NativeAdRendererImpl) target, (RichMediaAdContentView) o);
                break;
            case 0:
                MraidPresenterImpl.i((MraidPresenterImpl) target, (RichMediaAdContentView) o);
                break;
            case 1:
                ((Tracking.Builder) target).setUrl((String) o);
                break;
            case 2:
                ViewLifecycle.a((ViewLifecycle) target, (Lifecycle.Observer) o);
        }
    }
}
