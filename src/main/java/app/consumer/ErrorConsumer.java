/*
 * Holds an error-related object. On accept(), it passes that object with the received listener,
 * callback or exception to a static handler picked by kind.
 */
package app.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class ErrorConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final Object err;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 0 needs err to be a MraidException, kind 1 a String and any other kind a List; in
        // that last case the accepted object is an Exception rather than a listener.
        switch (this.kind) {
            case 0:
                MraidJsProperties.c((MraidException) this.err, (ErrorListener) obj);
                return;
            case 1:
                MraidInteractor.D((String) this.err, (MraidInteractor.Callback) obj);
                return;
            default:
                IconParser.a((List) this.err, (Exception) obj);
                return;
        }
    }

    public ErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.err = obj;
    }
}
