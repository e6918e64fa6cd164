/*
 * Runs one of seven actions on a single target, chosen by kind. Kind 2 shows an activity's stored
 * bitmap in its image view. Kinds 0, 1 and 3 to 5 pass the target to a static method of its type.
 * Any other kind takes a StoreClient's remote store offline.
 */
package app.dispatch;

import client.ConnectionState;
import client.StoreClient;

import com.applovin.impl.adview.a_2;
import com.google.firebase.firestore.remote.m_2;
import com.inmobi.media.w1_2;
import com.tp.adx.sdk.ui.InnerActivity;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.rendering.ad.view.AdView;

public final class MiscTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MiscTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w1_2.e((w1_2) target);
                break;
            case 1:
                a_2.m((a_2) target);
                break;
            case 2: {
                InnerActivity activity = (InnerActivity) target;
                // Android only lets an ImageView be changed on the main thread, so this kind has
                // to be run there.
                activity.p.setImageBitmap(activity.b0);
                break;
            }
            case 3:
                VungleThreadPoolExecutor.c((VungleThreadPoolExecutor) target);
                break;
            case 4:
                DashMediaSource.b((DashMediaSource) target);
                break;
            case 5:
                AdView.p((AdView) target);
                break;
            default: {
                m_2 store = ((StoreClient) target).remoteStore;
                // Unlike the full shutdown in CleanupRunnable, this only clears h, calls a() and
                // reports OFFLINE. The channel, local store and schedulers are left running.
                store.h = false;
                store.a();
                store.g.c(ConnectionState.OFFLINE);
                break;
            }
        }
    }
}
