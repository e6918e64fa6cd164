/*
 * Carries a payload and a kind, and when run it dispatches to one of six callbacks, casting the
 * payload as that kind requires. Kind 0 tells a Flutter event stream the plugin is ready, kinds 5
 * and above tear down a request's pending call, and the rest forward to library helpers.
 */
package app.doh.warmup;

import android.os.Bundle;

import com.applovin.impl.k2_2;
import com.applovin.impl.y3_2;
import com.facebook.appevents.UserDataStore;

import io.flutter.plugin.common.EventChannel;

import kotlin.Pair;
import kotlin.collections.M_2;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import fetching.FetchManager;

import requests.RequestState;

// Runs one of several deferred single-argument callbacks, chosen by kind.
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public CallbackRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                EventChannel.EventSink streamEventSizeResult = ((DioAdapterPlugin) this.payload).eventSink;
                // When the plugin's eventSink is null, the ready event is not sent, and nothing
                // here retries it.
                if (streamEventSizeResult != null) {
                    streamEventSizeResult.success(M_2.c(new Pair<String, Object>("type", "ready")));
                }
                break;
            case 1:
                ((k2_2) this.payload).notifyDataSetChanged();
                break;
            case 2:
                y3_2.u((y3_2) this.payload);
                break;
            case 3:
                UserDataStore.a((Bundle) this.payload);
                break;
            case 4:
                MRAIDView.b((MRAIDView) this.payload);
                break;
            default:
                // Every kind above 4 lands here. The call is cancelled only if it is neither
                // cancelled nor running, so a call already in flight is left to finish.
                RequestState state = (RequestState) this.payload;
                FetchManager.Call call = state.call;
                if (call != null) {
                    FetchManager.CallState callState = call.state;
                    if (!callState.cancelled && !callState.running) {
                        call.cancel();
                    }
                }
                // pending is cleared in every case, even when there was no call to cancel.
                state.pending = null;
                break;
        }

    }
}
