/*
 * Runnable that performs one action on a stored target, chosen by the kind given at construction.
 * Kinds 0 to 5 hand the target to a static method of its class or call its callback. Kind 6 pushes
 * the current network state to a Flutter event sink, and any other kind goes to l0_2.a.
 */
package app.task;

import app.runnables.ClientSession;

import connectivity.ConnectivityChecker;
import connectivity.ConnectivityReceiver;

import android.net.ConnectivityManager;

import com.appsflyer.internal.AFd1uSDK;
import com.chartboost.sdk.impl.sb;
import com.inmobi.media.l0_2;
import com.inmobi.media.m0_2;

import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugin.common.EventChannel;

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;

public final class CleanupTask implements Runnable {
    public final int kind;

    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type, because a mismatch shows up
     * only as a ClassCastException when run executes.
     */
    public CleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                sb.a((sb) this.target);
                return;
            case 1:
                ((ClientSession.Callback) this.target).call();
                return;
            case 2:
                AdView.s((AdView) this.target);
                return;
            case 3:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2) this.target);
                return;
            case 4:
                AFd1uSDK.c((AFd1uSDK) this.target);
                return;
            case 5:
                VastRewardedActivity.d((VastRewardedActivity) this.target);
                return;
            case 6:
                // The active network is read when the task runs, so the state sent to the sink is
                // the one at run time, not the one when the task was queued.
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
                EventChannel.EventSink eventSink = receiver.eventSink;
                ConnectivityManager connectivityManager = receiver.checker.connectivityManager;
                eventSink.success(ConnectivityChecker.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            default:
                l0_2.a((m0_2) this.target);
        }
    }
}
