/*
 * Chooses between two actions on the accepted object by a kind code: kind 0 calls
 * processLoadCompleted on an MRAID callback, and any other code passes the object as a Consumer to
 * SmaatoSdkViewModel.d.
 */
package ad.callbacks;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class LoadCompletedConsumer
        implements Consumer {
    public final int kind;

    public LoadCompletedConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                SmaatoSdkViewModel.d((Consumer) object);
                return;
            }
            case 0: 
        }
        ((MraidInteractor.Callback) object).processLoadCompleted();
    }
}
