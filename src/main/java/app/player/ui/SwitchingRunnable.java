/*
 * A Runnable that forwards to one of eleven actions chosen by kind, so one class can be posted for
 * many targets. Each case casts target to the type it needs, so a mismatched kind and target fails
 * with ClassCastException when run, not at construction.
 */
package app.player.ui;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.f3_2;
import com.appsflyer.internal.AFd1ySDK;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.vungle.ads.internal.util.ThreadUtil;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;

import kotlin.jvm.functions.Function0;

import storage.LocalSchema;

import tasks.PendingTask;

public final class SwitchingRunnable implements Runnable {
    // Selects which callback this runnable forwards to.
    public final int kind;
    public final Object target;

    public SwitchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 calls j on the PlayerControlView target.
                PlayerControlView playerControlView = (PlayerControlView) target;
                int unused = PlayerControlView.d0;
                playerControlView.j();
                return;
            // Kind 1 runs the pending task directly on whichever thread runs this runnable.
            case 1:
                ((PendingTask) target).execute();
                return;
            case 2:
                DTBAdMRAIDInterstitialController.e((DTBAdMRAIDInterstitialController) target);
                return;
            case 3:
                ((f3_2) target).h();
                return;
            case 4:
                AFd1ySDK.c((AFd1ySDK) target);
                return;
            case 5:
                SmaatoSdkViewModel.a((SmaatoSdkViewModel) target);
                return;
            // Kind 6 passes the target, as a Function0, to ThreadUtil.a.
            case 6:
                ThreadUtil.a((Function0) target);
                return;
            case 7:
                NetworkRegistry.b((NetworkRegistryCallback) target);
                return;
            case 8:
                io.bidmachine.media3.ui.n_2.m((io.bidmachine.media3.ui.n_2) target);
                return;
            case 9:
                ((io.bidmachine.rendering.internal.view.f_2) target).removeAllViews();
                return;
            // Any kind above 9, or any negative kind, creates the collection_parents table keyed
            // by collection and parent, so each pair is stored once; execSQL throws SQLException
            // if the table already exists.
            default:
                ((LocalSchema) target).db.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
                return;
        }
    }
}
