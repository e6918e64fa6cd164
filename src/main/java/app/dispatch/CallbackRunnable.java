/*
 * Runs one of several callbacks on the main stored object, chosen by kind; each case first casts
 * that object to the type its call expects. Kinds 0 to 8 each map to a single call. Any other
 * value treats the object as a stream waiting in backoff and restarts it.
 */
package app.dispatch;

import android.content.Context;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.google.android.exoplayer2.source.l_2;
import com.google.android.exoplayer2.source.n_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.firebase.firestore.remote.a_2;
import com.inmobi.media.Kc_2;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;

import io.bidmachine.SessionManager;

import kotlin.jvm.functions.Function0;

import network.StreamState;

import observers.ObserverList;

import validation.Assertions;

public final class CallbackRunnable implements Runnable {
    /**
     * Values 0 through 8 pick a case; any other value reaches the stream restart.
     */
    public final int kind;
    public final Object callback;

    public CallbackRunnable(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Kc_2.a((Kc_2) callback);
                break;
            case 1:
                ((Function0) callback).invoke();
                break;
            case 2: {
                l_2 sample = (l_2) callback;
                // The listener receives the sample only while K is false; when K is true this kind
                // does nothing.
                if (!sample.K) {
                    n_2.a_2 listener = sample.p;
                    listener.a(sample);
                }
                break;
            }
            case 3: {
                StyledPlayerControlView view = (StyledPlayerControlView) callback;
                float[] staticValues = StyledPlayerControlView.x0;
                view.n();
                break;
            }
            case 4:
                DTBAdMRAIDInterstitialController.g((DTBAdMRAIDInterstitialController) callback);
                break;
            case 5:
                com.applovin.impl.v1_2.K((com.applovin.impl.v1_2) callback);
                break;
            case 6:
                ((SmaatoSdkViewModel) callback).onExecuteCtaLinkSuccess();
                break;
            case 7:
                SessionManager.a((Context) callback);
                break;
            case 8:
                ((ObserverList.Node) callback).callback.call();
                break;
            default: {
                a_2 stream = (a_2) callback;
                // The restart requires the stream to still be in Backoff. If the state changed
                // before this runs, the first check fails before the state is reset. After the
                // reset to Initial and the call to g(), d() must report that the stream has
                // started.
                Assertions.check(stream.h == StreamState.Backoff, "State should still be backoff but was %s", stream.h);
                stream.h = StreamState.Initial;
                stream.g();
                Assertions.check(stream.d(), "Stream should have started");
                break;
            }
        }
    }
}
