/*
 * Pairs a stored target with the value passed to accept(), so one Consumer type can feed a string
 * or flag into a builder or helper chosen by kind.
 */
package app.consumer;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class BuilderValueConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The cast of target must match kind: 0 expects a String, 1 a StringBuilder, 2 an
        // IconClicks.Builder and any other value a UniversalAdId.Builder, or a ClassCastException
        // is thrown.
        switch (this.kind) {
            case 0:
                MraidJsMethods.l((String) this.target, (BiConsumer) obj);
                break;
            case 1:
                RichMediaHtmlUtils.a((StringBuilder) this.target, (Boolean) obj);
                break;
            case 2:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) obj);
                break;
            default:
                ((UniversalAdId.Builder) this.target).setValue((String) obj);
                break;
        }
    }

    public BuilderValueConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
