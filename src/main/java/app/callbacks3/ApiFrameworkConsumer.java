/*
 * Runs one of four actions, picked by the kind fixed at construction, on each value passed to
 * accept. It can pass an exception and the stored list to CompanionParser.e, set a media file's
 * API framework string, or pass a lifecycle observer or event listener, together with the stored
 * object, to a static helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class ApiFrameworkConsumer implements Consumer {

    /**
     * Picks the branch in accept. The values 0, 1 and 2 match their own cases; every other value,
     * including negatives, goes to the EventListenerNotifications branch.
     */
    public final int kind;
    public final Object obj;

    public ApiFrameworkConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts both the stored object and the argument, so a kind paired with the
        // wrong object type only fails with ClassCastException when accept runs.
        switch (this.kind) {
            case 0:
                CompanionParser.e((List) this.obj, (Exception) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.obj).setApiFramework((String) obj);
                return;
            case 2:
                AndroidXLifecycle.b((AndroidXLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
            default:
                EventListenerNotifications.d((EventListenerNotifications) this.obj, (EventListener) obj);
                return;
        }
    }
}
