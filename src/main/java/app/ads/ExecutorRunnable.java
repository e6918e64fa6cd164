/*
 * Packs up to three captured arguments and a kind code into a Runnable, so that a three-argument
 * call can be posted and made later. run dispatches on kind to one of seven targets. Six of them
 * forward the three values to static helpers. The default registers a listener with its executor
 * on a state holder, then pushes the holder's current value to that listener through that
 * executor.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import app.callbacks2.NotifyRunnable;
import app.dispatch2.ConnectionCallbacks;
import app.observable.StateHolder;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.u0_2;
import com.applovin.mediation.MaxError;
import com.facebook.internal.FetchedAppSettingsManager;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.concurrent.Executor;

public final class ExecutorRunnable implements Runnable {
    /**
     * Branch selector. Values 0 to 5 are explicit, and any other value runs the registration
     * default, so first, second and third must hold the types the chosen branch casts to.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ExecutorRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Note the argument order: the listener from second is passed ahead of the
                // notifications object from first.
                RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = (RewardedAdEventListenerNotifications) this.first;
                RewardedAdEventListenerNotifications.m((EventListener) this.second, rewardedAdEventListenerNotifications, (Throwable) this.third);
                return;
            case 1:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 2:
                s3_2.d((s3_2) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 3:
                u0_2.b((u0_2) this.first, (q0_2) this.second, (Activity) this.third);
                return;
            case 4:
                FetchedAppSettingsManager.a((Context) this.first, (String) this.second, (String) this.third);
                return;
            case 5:
                VungleWebClient.c((VungleWebClient) this.first, (Handler) this.second, (WebView) this.third);
                return;
            default:
                // Register the listener with its executor, then deliver the current value on that executor
                StateHolder.Observers observers = (StateHolder.Observers) this.first;
                ConnectionCallbacks.Listener listener = (ConnectionCallbacks.Listener) this.second;
                Executor executor = (Executor) this.third;
                // Recording the listener and executor pair before the first delivery lets later
                // notifications find the executor this listener wants.
                observers.executors.put(listener, executor);
                // observers.current is read when run executes, not when this runnable was built,
                // so the listener receives the value current at registration time, wrapped with it
                // in a NotifyRunnable built with code 2.
                executor.execute(new NotifyRunnable(2, listener, observers.current));
                return;
        }
    }
}
