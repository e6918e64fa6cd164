/*
 * Dispatches an accepted value to one of three targets by kind, combining it with the object fixed
 * at construction. Kind 0 pairs a volume level with an interactor callback, kind 1 pairs a value
 * with a consumer for MraidPresenterImpl.g, and any other kind pairs a view lifecycle with an
 * observer. Wrong pairings fail at the casts.
 */
package app.consumers;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class AudioVolumeConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public AudioVolumeConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidInteractor.u((MraidAudioVolumeLevel) x, (MraidInteractor.Callback) obj);
                return;
            case 1:
                MraidPresenterImpl.g((Whatever) x, (Consumer) obj);
                return;
            default:
                ViewLifecycle.b((ViewLifecycle) x, (Lifecycle.Observer) obj);
        }
    }
}
