/*
 * One Runnable that does several unrelated jobs, chosen by kind, so a single class can be posted
 * wherever a callback is needed. The constructor stores the target and argument untyped, and run
 * casts both to the types the chosen case expects. A wrong pairing of kind and objects therefore
 * fails with a ClassCastException only when the task runs.
 */
package app.runners;

import broadcast.BroadcastWatcher;

import com.applovin.impl.t1_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.s_2;
import com.inmobi.media.y7_2;

import io.bidmachine.rendering.ad.view.AdView;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 have their own case; any other value, negative or above 4, falls to
        // default.
        switch (this.kind) {
            case 0:
                AdView.v((AdView) this.target, (io.bidmachine.rendering.model.Error) this.argument);
                break;
            case 1:
                t1_2.D((t1_2) this.target, (String) this.argument);
                break;
            case 2:
                // Completes the source with whatever the target's call returns, or fails it with
                // the exception that call throws, so a waiting task always finishes.
                TaskCompletionSource tcs = (TaskCompletionSource) this.argument;
                s_2 task = (s_2) this.target;
                try {
                    tcs.setResult(task.d());
                    break;
                } catch (Exception e) {
                    tcs.setException(e);
                    break;
                }
            case 3:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b) this.target,
                        (RewardedAd) this.argument);
                break;
            case 4:
                ((BroadcastWatcher) this.target).context.unregisterReceiver((BroadcastWatcher.Receiver) this.argument);
                break;
            default:
                // Passes the target uncast; only the argument must be the expected type.
                y7_2.a(this.target, (y7_2) this.argument);
                break;
        }
    }
}
