/*
 * Runs one of eleven actions, chosen by an integer selector, on a single captured target. Most are
 * one call, such as showing a rewarded ad, firing an MRAID state change or clearing a view. Case 1
 * drains a ConsentController's task queue. Case 8 moves a Firestore stream from backoff back to
 * its initial state and restarts it. The target is cast only when run executes.
 */
package app.callbacks;

import app.dispatch.ContainerViews;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.internal.AFa1tSDK;
import com.facebook.bolts.CancellationTokenSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.ia_2;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel$a;

import java.util.ArrayList;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import operations.QueuedTask;
import remote.StreamState;
import storage.ConsentController;
import util.Preconditions;

/**
 * A {@link Runnable} that runs one of several actions, chosen by {@code kind},
 * on the captured {@code target}.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void run() {
        switch (kind) {
            case 0: ((RewardedAdViewModel$a) target).this$0.rewardedAdDelegate.showAd(); break;
            case 1: {
                // runs queued tasks in order until the queue is empty or a transaction is active
                while (true) {
                    ConsentController consentController = (ConsentController) target;
                    ArrayList queue = consentController.queue;
                    if (queue.isEmpty() || consentController.activeTransaction != null) {
                        return;
                    }
                    ((QueuedTask) queue.get(0)).runnable.run();
                    queue.remove(0);
                }
            }
            case 2: ProcessLifecycleOwner.a((ProcessLifecycleOwner) target); break;
            case 3: ((com.applovin.impl.a_2) target).b(); break;
            case 4: AFa1tSDK.d((AFa1tSDK) target); break;
            case 5: CancellationTokenSource.a((CancellationTokenSource) target); break;
            case 6: { FirebaseMessaging messaging = (FirebaseMessaging) target; if (messaging.f.b()) { messaging.k(); } break; }
            case 7: ((MRAIDView) target).fireStateChangeEvent(); break;
            // Throws unless the stream is still in Backoff, resets it to Initial before calling g,
            // and then requires d to report that it started.
            case 8: { com.google.firebase.firestore.remote.a_2 stream = (com.google.firebase.firestore.remote.a_2) target; StreamState state = stream.h; Preconditions.checkState(state == StreamState.Backoff, "State should still be backoff but was %s", state); stream.h = StreamState.Initial; stream.g(); Preconditions.checkState(stream.d(), "Stream should have started"); break; }
            case 9: ((ContainerViews.ClearableView) target).clear(); break;
            // Any kind outside 0 to 9 falls here.
            default: ia_2.a((ia_2) target); break;
        }
    }
}
