/*
 * Runnable that performs one deferred action on a single target, chosen by the kind given at
 * construction. Most kinds hand the target to a static method of its class. Kind 1 calls
 * AdScaffold.execute, kind 3 steps a FirebaseMessaging instance through several of its helpers,
 * and kind 6 moves a CodecSession toward release. Any kind outside 0 to 6 goes to MRAIDView.h.
 */
package app.task;

import ads.AdScaffold;

import analytics.TaskCallbackAdapter;

import codec.CodecSession;

import android.content.Context;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.A_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.r_2;
import com.google.firebase.messaging.y_2;
import com.renlarix.sdk.internal.IntervalTaskRunner;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class DispatchTask implements Runnable {
    public final int kind;

    public final Object target;

    public DispatchTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.c_2.a((com.chartboost.sdk.impl.c_2) this.target);
                return;
            case 1:
                ((AdScaffold) this.target).execute();
                return;
            case 2:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 3:
                // The steps run in a fixed order: first y_2.a on the context, then A_2.b with the
                // rpc object and the result of j(). Only if a second call to j() also returns true
                // is a success listener attached.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context context = firebaseMessaging.c;
                y_2.a(context);
                boolean j = firebaseMessaging.j();
                r_2 rpc = firebaseMessaging.d;
                A_2.b(context, rpc, j);
                if (firebaseMessaging.j()) {
                    ((Task) rpc.c.getProxiedNotificationData()).addOnSuccessListener(firebaseMessaging.g, new TaskCallbackAdapter(firebaseMessaging, 3));
                    return;
                }
                return;
            case 4:
                IntervalTaskRunner.a((IntervalTaskRunner) this.target);
                return;
            case 5:
                ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache) this.target);
                return;
            case 6:
                CodecSession codecSession = (CodecSession) this.target;
                // The switch uses the enum ordinal, so reordering the CodecState constants changes
                // which states release now, which are deferred and which are ignored.
                switch (codecSession.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        // Ordinals 0, 1, 2 and 7 release the session at once.
                        codecSession.release();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        // Ordinals 3 to 5 are only marked PENDING_RELEASE and are not released
                        // here, and ordinals 6 and 8 are left unchanged.
                        codecSession.setState(CodecSession.CodecState.PENDING_RELEASE);
                        break;
                    case 6:
                    case 8:
                        break;
                    default:
                        // Any ordinal above 8 throws an IllegalStateException.
                        throw new IllegalStateException("Unknown state: " + codecSession.state);
                }
                return;
            default:
                MRAIDView.h((MRAIDView) this.target);
        }
    }
}
