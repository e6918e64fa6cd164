/*
 * Passes each accepted interactor callback to MraidInteractor.r; holding no state, one instance
 * can be shared.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class RevokeCallbackConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        MraidInteractor.r((MraidInteractor.Callback) obj);
    }
}
