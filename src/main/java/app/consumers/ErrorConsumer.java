/*
 * Adapts one Consumer callback to one of four fixed calls, chosen by the integer given at
 * construction. The stored target and the value passed to accept become that call's two arguments,
 * and each branch casts both to the types its call expects, so a pair of other types fails with
 * ClassCastException at the cast.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.CreativeParser;

import java.util.ArrayList;

public final class ErrorConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    /**
     * Held as Object and cast again on every accept, so its runtime type must match the branch
     * that kind selects.
     */
    public final Object target;
    
    public ErrorConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object observer) {
        switch (kind) {
            // Every kind other than 0, 1 and 2 lands here, so kind 7, for example, also calls
            // EventListenerNotifications.j.
            default:
                EventListenerNotifications.j((EventListenerNotifications) target, (EventListener) (Object) observer);
                break;
            case 0:
                MraidPresenterImpl.h((MraidPresenterImpl) target, (Whatever) (Object) observer);
                break;
            case 1:
                CreativeParser.a((ArrayList) target, (Exception) observer);
                break;
            case 2:
                LifecycleAdapter.d((LifecycleAdapter) target, (Lifecycle.Observer) (Object) observer);
        }
    }
}
