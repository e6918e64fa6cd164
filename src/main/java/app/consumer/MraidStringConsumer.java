/*
 * Stores one string and hands it, together with the object given to accept(), to a static method
 * chosen by kind.
 */
package app.consumer;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidStringConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final String value;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 0 expects a BiConsumer for MraidJsMethods.k; every other kind expects a
        // MraidInteractor.Callback.
        switch (this.kind) {
            case 0:
                MraidJsMethods.k(this.value, (BiConsumer) obj);
                return;
            default:
                MraidInteractor.p(this.value, (MraidInteractor.Callback) obj);
                return;
        }
    }

    public MraidStringConsumer(String str, int i) {
        this.kind = i;
        this.value = str;
    }
}
