/*
 * Packs five different one-argument actions into one Consumer: the constructor stores a target
 * object and a kind code, and accept picks the action by kind. Each action casts the stored target
 * and the incoming argument to the types it needs. Kinds 0 through 3 select fixed actions, and
 * every other value, including negatives, takes the default branch.
 */
package ad.callbacks;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

import java.util.List;

public final class BrowserEventConsumer
        implements Consumer {
    /**
     * Fixed at construction, this code decides the action and also the types that target and the
     * argument must have; a mismatch fails at the cast with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BrowserEventConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                SmaatoSdkBrowserActivity.h((SmaatoSdkBrowserActivity) this.target, (com.smaato.sdk.core.browser.a_2) object);
                return;
            }
            case 0: {
                MraidInteractor.p((String) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: {
                ((Companion.Builder) this.target).setAdSlotID((String) object);
                return;
            }
            case 2: {
                ((MediaFile.Builder) this.target).setDelivery((Delivery) object);
                return;
            }
            // Kind 3 has no body here, so control leaves the switch and runs the DiOMLayer call
            // below, while the other branches return before reaching it.
            case 3: 
        }
        DiOMLayer.b((List) this.target, (DiRegistry) object);
    }
}
