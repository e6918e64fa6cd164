/*
 * Picks one of four actions by the constructor's kind. It sets an Extension builder's type, sets a
 * VastBeacon builder's id, forwards an observer to an AndroidXLifecycle helper, or appends a list
 * to the target list.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionActionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public ExtensionActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Extension.Builder) target).setType((String) obj);
                return;
            case 1:
                ((VastBeacon.Builder) target).setId((String) obj);
                return;
            case 2:
                AndroidXLifecycle.f((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
            // Any kind other than 0 to 2 appends every element of the accepted list to target, in
            // order; a null list throws NullPointerException.
            default:
                ((ArrayList) target).addAll((List) obj);
                return;
        }
    }
}
