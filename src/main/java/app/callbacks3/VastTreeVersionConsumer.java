/*
 * Kind 0 records the accepted string as a VastTree builder's version. Any other kind passes the
 * target AndroidXLifecycle and the accepted Lifecycle.Observer to a static AndroidXLifecycle
 * helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastTree;

public final class VastTreeVersionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * A VastTree.Builder for kind 0 and an AndroidXLifecycle otherwise; a wrong type fails at the
     * cast.
     */
    public final Object target;

    public VastTreeVersionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((VastTree.Builder) target).setVersion((String) obj);
                return;
            default:
                AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
