/*
 * Holds a target and a kind, and accept() takes one of two paths. Kind 0 stores the string as a
 * UniversalAdId builder's value; otherwise an AndroidXLifecycle target and a Lifecycle.Observer go
 * to a static AndroidXLifecycle helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public UniversalAdIdConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((UniversalAdId.Builder) target).setValue((String) obj);
                return;
            // Every nonzero kind takes this path.
            default:
                AndroidXLifecycle.b((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
