/*
 * With kind 0, passes the target list and the accepted Exception to ExtensionParser. With any
 * other kind, passes the target AndroidXLifecycle and the accepted Lifecycle.Observer to an
 * AndroidXLifecycle helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ExtensionParser;

import java.util.ArrayList;

public final class ExtensionErrorConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * An ArrayList for kind 0 and an AndroidXLifecycle otherwise; a mismatch throws at the cast.
     */
    public final Object target;

    public ExtensionErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ExtensionParser.b((ArrayList) target, (Exception) obj);
                return;
            default:
                AndroidXLifecycle.a((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
        }
    }
}
