/*
 * Wraps one target object and an integer kind in a Runnable. run() casts the target to the type
 * that kind expects and makes a single call on it, so one class can serve as many small deferred
 * actions.
 */
package app.media;

import app.dispatch.Log2;

import android.content.Context;

import androidx.lifecycle.ComputableLiveData;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.e0_2;
import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1gSDK;
import com.inmobi.media.w5_2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

import encoder.CodecWrapper;
import encoder.EndOfInputCallback;

import futures.FutureCallbacks;

import io.bidmachine.media3.ui.PlayerView;

public final class ActionTask implements Runnable {
    public final Object target;
    public final int kind;
    public ActionTask(Object t, int k) { target = t; kind = k; }
    @Override
    public final void run() {
        switch (kind) {
            case 0: ((com.google.android.exoplayer2.source.k_2) target).l(); return;
            // Raises the running thread's priority to -16, the value of
            // Process.THREAD_PRIORITY_AUDIO, and then runs the wrapped Runnable on that same
            // thread.
            case 1: android.os.Process.setThreadPriority(-16); ((Runnable) target).run(); return;
            case 2: ComputableLiveData.a((ComputableLiveData) target); return;
            case 3: DtbOmSdkSessionManager.f((Context) target); return;
            case 4: e0_2.j((e0_2) target); return;
            case 5: AFLogger.c((AFg1gSDK[]) target); return;
            case 6: NativeAd$adPlayCallback$1.f((NativeAd) target); return;
            case 7:
                CodecWrapper codec = (CodecWrapper) target;
                Log2.debug(codec.tag, "signalEndOfInputStream");
                // The end-of-input callback is attached to the future for the next input buffer
                // and runs on the codec's own executor.
                FutureCallbacks.attach(codec.acquireInputBuffer(), new EndOfInputCallback(codec), codec.executor);
                return;
            case 8: ((PlayerView) target).invalidate(); return;
            // Every kind outside 0 to 8 lands here.
            default: w5_2.e((w5_2) target); return;
        }
    }
}
