/*
 * Defers one of nine operations on a single captured target, including decrementing a request's
 * pending count and retrying a scheduled camera reopen. The kind given to the constructor selects
 * the branch, and any kind outside 0 to 7 runs the reopen branch.
 */
package app.dispatch;

import camera.CameraImpl;

import checks.Preconditions;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.applovin.impl.s3_2;
import com.facebook.internal.FileLruCache;
import com.inmobi.media.J2_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.io.File;

import net.pubnative.lite.sdk.vpaid.VideoAd;

import requests.RequestInfo;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time.
 */
public final class CloseAndDeleteRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CloseAndDeleteRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                J2_2.a((J2_2) target);
                return;
            case 1:
                ((androidx.camera.core.g_2) target).f();
                return;
            case 2:
                RequestInfo info = (RequestInfo) target;
                // A plain decrement of pendingCount, made without reading or checking the value.
                --info.pendingCount;
                return;
            case 3:
                VastVideoAdPlayerView.b((VastVideoAdPlayerView) target);
                return;
            case 4:
                DTBAdMRAIDController.a((DTBAdMRAIDController) target);
                return;
            case 5:
                s3_2.a((s3_2) target);
                return;
            case 6:
                // The target must be a File array here, and it is handed to FileLruCache.a as it
                // is.
                FileLruCache.a((File[]) target);
                return;
            case 7:
                VideoAd.m((VideoAd) target);
                return;
            default:
                CameraImpl.ReopenScheduler.ScheduledReopen reopen;
                reopen = (CameraImpl.ReopenScheduler.ScheduledReopen) target;
                // A cancelled reopen attempt does nothing.
                if (!reopen.cancelled) {
                    // A reopen that has not been cancelled must find the camera in REOPENING or
                    // REOPENING_QUIRK. In any other state checkState throws before an open is
                    // attempted.
                    Preconditions.checkState(
                            (reopen.outer.outer.state == CameraImpl.State.REOPENING ||
                                    reopen.outer.outer.state == CameraImpl.State.REOPENING_QUIRK), null);
                    // shouldForceOpen on the scheduler chooses between tryForceOpen and tryOpen,
                    // and both are called with true.
                    if (reopen.outer.shouldForceOpen()) {
                        reopen.outer.outer.tryForceOpen(true);
                    } else {
                        reopen.outer.outer.tryOpen(true);
                    }
                }
        }
    }
}
