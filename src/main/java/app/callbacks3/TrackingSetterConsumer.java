/*
 * Sets one string field on a builder from the accepted value: the extension type when kind is 0,
 * and the tracking offset for every other kind.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Tracking;

public final class TrackingSetterConsumer implements Consumer {
    public final int kind;
    /**
     * An extension builder for kind 0, otherwise a tracking builder; a mismatch throws
     * ClassCastException on accept.
     */
    public final Object target;

    public TrackingSetterConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Extension.Builder) this.target).setType((String) obj);
                return;
            default:
                ((Tracking.Builder) this.target).setOffset((String) obj);
                return;
        }
    }
}
