/*
 * Asks each accepted interactor callback to process a hide, keeping no state between calls.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class HideCallbackConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((MraidInteractor.Callback) obj).processHide();
    }
}
