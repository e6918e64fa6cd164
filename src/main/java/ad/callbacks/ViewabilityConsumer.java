/*
 * Sends each accepted object to one of two static helpers by kind: kind 0 goes to
 * MraidInteractor.r as an MRAID callback, and any other code goes to OMViewabilityPlugin.c as a
 * DiRegistry.
 */
package ad.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ViewabilityConsumer
        implements Consumer {
    public final int kind;

    public ViewabilityConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                OMViewabilityPlugin.c((DiRegistry) object);
                return;
            }
            case 0: 
        }
        MraidInteractor.r((MraidInteractor.Callback) object);
    }
}
