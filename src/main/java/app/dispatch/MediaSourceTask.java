/*
 * Defers one of three three-argument calls: a web asset cache config with a context, an offline
 * license step, or a server-side ad insertion update with a timeline. The objects are stored
 * untyped and cast at run time, so each kind needs the matching types in the matching slots.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.jd_2;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.drm.DrmSession;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;

import licensing.ResultHolder;

/** Runs the callback selected by {@code kind} with the stored objects. */
public final class MediaSourceTask implements Runnable {
    public final int kind; public final Object target; public final Object argument; public final Object extra;

    public MediaSourceTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind; this.target = target; this.argument = argument; this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                jd_2.a((AdConfig.WebAssetCacheConfig) target, (jd_2) argument, (Context) extra);
                return;
            case 1:
                // Here the session is in argument and the result holder in extra, the reverse of
                // DrmLicenseTask's slots for its license call. Swapping them fails with
                // ClassCastException.
                OfflineLicenseHelper.d((DrmSession) argument, (OfflineLicenseHelper) target, (ResultHolder) extra);
                return;
            default:
                // Covers kind 2 and any other unmatched value.
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target,
                        (com.google.common.collect.i_2) argument, (Timeline) extra);
                return;
        }
    }
}
