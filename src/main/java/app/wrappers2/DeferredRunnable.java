/*
 * Runnable over a single target that dispatches by kind to one of ten actions. Kind 1 marks a
 * renderer invalid and refreshes it. Kind 6 starts a scheduler only from one state and throws for
 * two others. Kind 8 clears pending requests. The remaining kinds hand the target to static
 * helpers.
 */
package app.wrappers2;

import app.core.RequestTracker;
import app.encoder.TaskScheduler;
import app.render.RendererOwner;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.t1_2;
import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFc1dSDK;
import com.inmobi.media.M5_2;
import com.ogury.ad.internal.ca_2;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.media3.exoplayer.source.o_2;

import kotlin.jvm.functions.Function0;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ca_2.a((Function0) this.target);
                return;
            case 1:
                RendererOwner surfaceRenderer = (RendererOwner) this.target;
                // The flag is set before refresh() is called, so the refresh runs with the
                // renderer already marked invalidated.
                surfaceRenderer.invalidated = true;
                surfaceRenderer.refresh();
                return;
            case 2:
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) this.target);
                return;
            case 3:
                t1_2.H((t1_2) this.target);
                return;
            case 4:
                AFa1tSDK.g((AFc1dSDK) this.target);
                return;
            case 5:
                UnclosedAdDetector.b((UnclosedAdDetector) this.target);
                return;
            case 6:
                TaskScheduler scheduler = (TaskScheduler) this.target;
                // Ordinal 1 starts the scheduler, and ordinals 6 and 8 throw
                // IllegalStateException. Every other ordinal, including 0, does nothing.
                // Reordering the state enum changes which constants these numbers match.
                switch (scheduler.state.ordinal()) {
                    case 1:
                        scheduler.start();
                        return;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    default:
                        return;
                    case 6:
                    case 8:
                        throw new IllegalStateException("Encoder is released");
                }
            // The inner switch always returns or throws, so kind 6 never falls through into this
            // case.
            case 7:
                o_2.b((o_2) this.target);
                return;
            case 8:
                ((RequestTracker.PendingRequests) this.target).clear();
                return;
            default:
                M5_2.a((M5_2) this.target);
                return;
        }
    }
}
