/*
 * Runs one of seven deferred actions on a single target. Kind 3 passes the interstitial's close
 * button to a ViewConsumer built with 1. Kind 4 advances a media encoder according to the ordinal
 * of its state enum, and the other kinds forward the target to helpers.
 */
package app.dispatch;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.inmobi.media.y5_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$a;

import app.elretec.ViewConsumer;

import encoding.MediaEncoder;

import io.bidmachine.AdCridThreadHandler;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class CleanupTask implements Runnable {
    public final int kind; public final Object target;

    public CleanupTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                y5_2.z((y5_2) target);
                return;
            case 1:
                DTBAdMRAIDBannerController.i((DTBAdMRAIDBannerController) target);
                return;
            case 2:
                MaxAdViewImpl.k((MaxAdViewImpl) target);
                return;
            case 3:
                Objects.onNotNull(((InterstitialAdActivity$a) target).this$0.closeButton, new ViewConsumer(1));
                return;
            case 4:
                {
                    MediaEncoder encoder = (MediaEncoder) target;
                    // The branch depends on ordinal values, so reordering the state enum changes
                    // what it does. Ordinal 1 calls process, ordinal 6 or 8 throws, and any other
                    // ordinal, such as 0, does nothing.
                    int ordinal = encoder.state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 6 || ordinal == 8) {
                            // The exception is not caught here, so it propagates out of run to
                            // whatever executor runs this task.
                            throw new IllegalStateException("Encoder is released");
                        }
                    } else {
                        encoder.process();
                    }
                    return;
                }
            case 5:
                AdCridThreadHandler.a((AdCridThreadHandler) target);
                return;
            default:
                // Covers kind 6 and any other unmatched value.
                io.bidmachine.media3.exoplayer.source.n_2.b((io.bidmachine.media3.exoplayer.source.n_2) target);
                return;
        }
    }
}
