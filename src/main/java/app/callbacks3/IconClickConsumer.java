/*
 * Dispatches the accepted value to one of five actions chosen by kind. It sets an IconClicks
 * click-through, hands a string and a list to VastTreeParser, or forwards an observer to
 * LifecycleAdapter. It can also dismiss a dialog and clear its holder's field, or pair a View with
 * a ViewabilityTracker for OMTrackingRemoteSource.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class IconClickConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public IconClickConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((IconClicks.Builder) target).setIconClickThrough((String) obj);
                return;
            case 1:
                // The accepted string comes first and the stored list second.
                VastTreeParser.d((String) obj, (List) target);
                return;
            case 2:
                LifecycleAdapter.c((LifecycleAdapter) target, (Lifecycle.Observer) obj);
                return;
            case 3: {
                com.smaato.sdk.richmedia.widget.f_2 dialogOwner = (com.smaato.sdk.richmedia.widget.f_2) target;
                Dialog dialog = (Dialog) obj;
                dialog.dismiss();
                // Drop the reference to the dismissed dialog.
                dialogOwner.a = null;
                return;
            }
            // Any kind above 3 lands here, with target as the View and the accepted value as the
            // tracker.
            default:
                OMTrackingRemoteSource.b((View) target, (ViewabilityTracker) obj);
                return;
        }
    }
}
