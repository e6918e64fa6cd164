/*
 * Runs one of nine deferred actions on a single target, mostly forwarded unchanged to helpers.
 * Kind 2 reports a capture as fully processed, and kind 3 starts the animation held by a controls
 * layout manager.
 */
package app.dispatch;

import app.player.ui.ControlsLayoutManager;

import capture.CaptureRequest;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.y3_2;
import com.inmobi.media.M5_2;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import net.pubnative.lite.sdk.mraid.MRAIDView;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class ViewCleanupTask implements Runnable {
    public final int kind; public final Object target;

    public ViewCleanupTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M5_2.a((M5_2) target);
                return;
            case 1:
                com.inmobi.media.q1_2.a((com.inmobi.media.q1_2) target);
                return;
            case 2:
                {
                    CaptureRequest request = (CaptureRequest) target;
                    if (request.getCallback() != null) {
                        // A progress value of 100 marks processing as complete. If no callback is
                        // registered, the request's fallback runs instead.
                        request.getCallback().onCaptureProcessProgressed(100);
                    } else {
                        request.fallback();
                    }
                    return;
                }
            case 3:
                ((ControlsLayoutManager) target).animation.start();
                return;
            case 4:
                VideoPlayerView.e((VideoPlayerView) target);
                return;
            case 5:
                DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) target);
                return;
            case 6:
                y3_2.o((y3_2) target);
                return;
            case 7:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) target);
                return;
            default:
                // Covers kind 8 and any other unmatched value.
                MRAIDView.l((MRAIDView) target);
                return;
        }
    }
}
