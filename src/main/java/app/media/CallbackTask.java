/*
 * Packs a target and a kind into a Runnable whose run() casts the target according to kind and
 * forwards it to one call. A target type can also appear under other kinds in the sibling task
 * classes, where it gets a different call.
 */
package app.media;

import ads.AdController2;

import androidx.lifecycle.ComputableLiveData;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.e2_2;
import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1gSDK;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.inmobi.media.h1_2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;
    public CallbackTask(Object t, int k) { target = t; kind = k; }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.source.k_2 period = (com.google.android.exoplayer2.source.k_2) target;
                // The callback is only told about the period while its M flag is false; once M is
                // set, this case does nothing.
                if (!period.M) {
                    com.google.android.exoplayer2.source.m_2.a_2 callback = period.r;
                    // getClass() throws NullPointerException if r is null, so a missing callback
                    // fails here rather than inside b.
                    callback.getClass();
                    callback.b(period);
                }
                return;
            case 1:
                float[] values = StyledPlayerControlView.y0;
                ((StyledPlayerControlView) target).n();
                return;
            case 2:
                AdController2.AdControllerHolder holder = (AdController2.AdControllerHolder) target;
                AdController2 controller = holder.outer;
                // The outer controller is refreshed only while it reports itself active, so a task
                // that runs after deactivation does nothing.
                if (controller.isActive()) {
                    controller.refresh();
                }
                return;
            case 3:
                ComputableLiveData.b((ComputableLiveData) target);
                return;
            case 4:
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) target);
                return;
            case 5:
                e2_2.c((com.applovin.impl.sdk.j_2) target);
                return;
            case 6:
                AFLogger.a((AFg1gSDK[]) target);
                return;
            case 7:
                NativeAd$adPlayCallback$1.b((NativeAd) target);
                return;
            case 8:
                DownloadHelper.e((DownloadHelper) target);
                return;
            case 9:
                MRAIDView.l((MRAIDView) target);
                return;
            // Every kind above 9, or any negative kind, lands here.
            default:
                h1_2.a((h1_2) target);
                return;
        }
    }
}
