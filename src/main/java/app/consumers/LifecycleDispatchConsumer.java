/*
 * Dispatches an accepted value against the object captured at construction, with kind choosing
 * among six actions. These are: sending a placement type to an interactor callback, passing a
 * value to a presenter helper, setting a creative's ID, giving an observer to a lifecycle adapter,
 * reporting a loaded ad response to an interstitial view model, or appending a collection to a
 * list. Kinds 0 to 4 are explicit, and any other kind falls to the list append.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.ArrayList;
import java.util.Collection;

public final class LifecycleDispatchConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public LifecycleDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.x = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                MraidInteractor.x((PlacementType) this.x, (MraidInteractor.Callback) object);
                return;
            case 1:
                MraidPresenterImpl.h((MraidPresenterImpl) this.x, (Whatever) object);
                return;
            case 2:
                ((Creative.Builder) this.x).setId((String) object);
                return;
            case 3:
                LifecycleAdapter.f((LifecycleAdapter) this.x, (Lifecycle.Observer) object);
                return;
            case 4:
                ((InterstitialAdBaseViewModel) this.x).onAdLoadingSucceeded((AdResponse) object);
                return;
            default:
                ((ArrayList)this.x).addAll((Collection) object);
                return;
        }
    }
}
