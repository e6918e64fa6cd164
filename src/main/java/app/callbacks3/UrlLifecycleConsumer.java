/*
 * Sends each accepted value to one of three targets, picked by the kind fixed at construction: a
 * tracking entry's URL string, ViewLifecycle.a with a lifecycle observer, or
 * VideoModuleInterface.r with a DI registry.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Tracking;

public final class UrlLifecycleConsumer implements Consumer {

    public final int kind;
    public final Object obj;

    public UrlLifecycleConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 and 1 match their own cases. Every other kind goes to VideoModuleInterface, which
        // then requires the stored object to be one.
        switch (this.kind) {
            case 0:
                ((Tracking.Builder) this.obj).setUrl((String) obj);
                return;
            case 1:
                ViewLifecycle.a((ViewLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
            default:
                VideoModuleInterface.r((VideoModuleInterface) this.obj, (DiRegistry) obj);
                return;
        }
    }
}
