/*
 * Defers one action on a single captured object so it can be posted as a Runnable. Kind selects
 * among eight calls, from showing a rewarded ad and performing a request task to several static
 * helpers. Branches 0 and 1 call methods reached through the target, while the rest pass the
 * target as the only argument to a static method.
 */
package app.ads;

import app.requests.RequestInfo;
import app.requests.RequestTask;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.v1_2;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel$a;
import com.vungle.ads.internal.util.ThreadUtil;

import io.bidmachine.media3.ui.n_2;
import io.bidmachine.rendering.internal.view.f_2;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 6 are explicit cases. Any other value falls to the default.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RewardedAdViewModel$a adListener = (RewardedAdViewModel$a) this.target;
                // Shows the ad through the delegate of the view model held in this$0, at the
                // moment run executes rather than when the runnable was built.
                adListener.this$0.rewardedAdDelegate.showAd();
                return;
            case 1:
                ((RequestTask) this.target).perform();
                return;
            case 2:
                DTBAdMRAIDInterstitialController.j((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 3:
                v1_2.L((v1_2) this.target);
                return;
            case 4:
                AppEventQueue.b((FlushReason) this.target);
                return;
            case 5:
                ThreadUtil.b((Function0) this.target);
                return;
            case 6:
                n_2.j((n_2) this.target);
                return;
            default:
                f_2.c((f_2) this.target);
                return;
        }
    }

    /**
     * Shortcut for request tasks. Kind is always 1, so run calls perform on the task, and only the
     * task is kept as target.
     */
    public TaskRunnable(RequestInfo.Dispatcher dispatcher, RequestTask task) {
        this.kind = 1;
        this.target = task;
    }
}
