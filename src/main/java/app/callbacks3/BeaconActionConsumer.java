/*
 * Dispatches the accepted value by the constructor's kind. Kind 0 stores it as a VastBeacon
 * builder's URI, kind 1 hands an observer to an AndroidXLifecycle helper, and any other kind feeds
 * a string plus the target map to RewardedCsmAdLoader.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.HashMap;

public final class BeaconActionConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public BeaconActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((VastBeacon.Builder) target).setUri((String) obj);
                return;
            case 1:
                AndroidXLifecycle.d((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
            default:
                // The argument order is reversed here: the accepted string comes first and the
                // stored HashMap second.
                RewardedCsmAdLoader.b((String) obj, (HashMap) target);
                return;
        }
    }
}
