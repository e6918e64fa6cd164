/*
 * Packs several unrelated one-argument callbacks into one Consumer. The constructor fixes a target
 * and a kind, and accept() casts both the target and its argument to the types that kind needs. It
 * then either sets a Creative or Tracking builder field or passes both values to a static helper.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Tracking;

public final class MultiActionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * Its type must match kind, such as a Creative.Builder for kind 0, or the cast in accept()
     * throws ClassCastException.
     */
    public final Object target;

    public MultiActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Creative.Builder) target).setAdId((String) obj);
                return;
            case 1:
                ((Tracking.Builder) target).setUrl((String) obj);
                return;
            case 2:
                ActivityLifecycle.f((ActivityLifecycle) target, (Lifecycle.Observer) obj);
                return;
            default:
                VideoModuleInterface.j((VideoModuleInterface) target, (DiRegistry) obj);
                return;
        }
    }
}
