/*
 * Writes the accepted value into one builder field: an ad sequence number when kind is 0,
 * otherwise an icon offset string.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad_2;
import com.smaato.sdk.video.vast.model.Icon;

public final class SequenceOffsetConsumer implements Consumer {
    public final int kind;
    /**
     * Must be an ad builder for kind 0 and an icon builder for any other kind, or accept throws
     * ClassCastException.
     */
    public final Object target;

    public SequenceOffsetConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                ((Ad_2.Builder) this.target).setSequence((Integer) obj);
                return;
            default:
                ((Icon.Builder) this.target).setOffset((String) obj);
                return;
        }
    }
}
