/*
 * Defers one of three fixed calls behind a single Runnable. The constructor stores up to three
 * untyped objects and a selector, and run casts them to the types the chosen branch needs before
 * forwarding them in one call. Each kind must be built with objects of matching types in matching
 * slots, or the casts throw ClassCastException when the task runs rather than when it is created.
 */
package app.dispatch;

import com.inmobi.media.h6_2;
import com.inmobi.media.ia_2;

import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;

import licensing.ResultHolder;

import org.json.JSONObject;

/** Runs the callback selected by {@code kind} with the stored objects. */
public final class DrmLicenseTask implements Runnable {
    /**
     * Any kind other than 0 or 1 falls through to the default branch, so an out-of-range selector
     * still runs the ads media source call.
     */
    public final int kind; public final Object target; public final Object argument; public final Object extra;

    public DrmLicenseTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind; this.target = target; this.argument = argument; this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ia_2.a((ia_2) target, (h6_2) argument, (JSONObject) extra);
                return;
            case 1:
                // For kind 1 the DrmSession comes from extra and the result holder from argument,
                // so callers must pass the session as the third constructor argument.
                OfflineLicenseHelper.e((DrmSession) extra, (OfflineLicenseHelper) target, (ResultHolder) argument);
                return;
            default:
                AdsMediaSource.b.b((AdsMediaSource.b) target, (MediaSource.MediaPeriodId) argument, (IOException) extra);
                return;
        }
    }
}
