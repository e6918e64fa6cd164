/*
 * Chooses among three callbacks by the kind fixed at construction. It reports an Exception with a
 * target list to CreativeParser, sets a UniversalAdId builder's id registry, or forwards an
 * observer to an ActivityLifecycle helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.CreativeParser;

import java.util.ArrayList;

public final class CreativeErrorConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public CreativeErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                CreativeParser.a((ArrayList) target, (Exception) obj);
                return;
            case 1:
                ((UniversalAdId.Builder) target).setIdRegistry((String) obj);
                return;
            // Reached for every kind except 0 and 1, so target must then be an ActivityLifecycle.
            default:
                ActivityLifecycle.b((ActivityLifecycle) target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
