/*
 * Runs one deferred action on a single stored object, chosen by an integer selector. Most branches
 * hand the target to a static helper, and kind 4 calls an instance method on it directly. Kind 1
 * releases every instance held in a registry's map. run casts the target without checking, so its
 * runtime type must match the kind.
 */
package app.dispatch;

import com.inmobi.media.w5_2;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import instance.ManagedInstance;

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;

import java.util.AbstractMap;
import java.util.Collection;

import registry.InstanceRegistry;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class DisposeTask implements Runnable {
    public final int kind; public final Object target;

    public DisposeTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w5_2.e((w5_2) target);
                return;
            case 1:
                {
                    // A null map means nothing has been registered, so the branch returns without
                    // work instead of throwing.
                    AbstractMap instances = ((InstanceRegistry) target).instances;
                    if (instances != null) {
                        // Only the values are walked and keys are ignored, so release is called
                        // once per map entry; the same instance stored under two keys would be
                        // released twice.
                        for (ManagedInstance instance : (Collection<ManagedInstance>) instances.values()) {
                            instance.release();
                        }
                    }
                    return;
                }
            case 2:
                VastElementView.e((VastElementView) target);
                return;
            case 3:
                POBAppStateMonitor.e((POBAppStateMonitor) target);
                return;
            case 4:
                ((LocationAwareGdprImpl) target).checkConsentCountry();
                return;
            default:
                // Also covers every kind above 4 or below 0.
                DefaultDrmSessionManager.f_2.a((DefaultDrmSession) target);
                return;
        }
    }
}
