/*
 * Pairs one accepted value with the stored target in one of five calls picked by kind: a
 * DiRegistry for VideoModuleInterface.g, a RichMediaAdContentView for MraidPresenterImpl.d, an ad
 * id string for Creative.Builder, a lifecycle observer for LifecycleAdapter.f, or an EventListener
 * for EventListenerNotifications.m. The parameter name eventListener fits only kind 3, and each
 * branch casts it to its own type.
 */
package app.consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;

public final class PresenterConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public PresenterConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object eventListener) {
        switch (kind) {
            // Every kind outside 0 to 3 comes here, so the DiRegistry call is the fallback.
            default:
                VideoModuleInterface.g((VideoModuleInterface) target, (DiRegistry) (Object) eventListener);
                break;
            case 0:
                MraidPresenterImpl.d((MraidPresenterImpl) target, (RichMediaAdContentView) (Object) eventListener);
                break;
            case 1:
                ((Creative.Builder) target).setAdId((String) eventListener);
                break;
            case 2:
                LifecycleAdapter.f((LifecycleAdapter) target, (Lifecycle.Observer) eventListener);
                break;
            case 3:
                EventListenerNotifications.m((EventListenerNotifications) target, (EventListener) (Object) eventListener);
        }
    }
}
