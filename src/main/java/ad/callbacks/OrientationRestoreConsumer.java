/*
 * Applies one of two actions to each accepted object by a kind code: kind 0 asks an MRAID callback
 * to restore the original orientation, and any other code hands the object as a Consumer to
 * SmaatoSdkViewModel.f.
 */
package ad.callbacks;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class OrientationRestoreConsumer
        implements Consumer {
    public final int kind;

    public OrientationRestoreConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                SmaatoSdkViewModel.f((Consumer) object);
                return;
            }
            case 0: 
        }
        ((MraidInteractor.Callback) object).processRestoreOriginalOrientation();
    }
}
