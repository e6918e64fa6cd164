/*
 * Packs one of five unrelated deferred actions into a single Runnable, chosen by kind. Kind 0, run
 * on the main thread, hands a postview bitmap for a processing request to the session's executor
 * unless the request was released. Kind 1 reports success with a null value to a callback, then
 * cancels a future. The other kinds pass both objects to static helpers.
 */
package capture;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.login.LoginLogger;
import com.google.android.gms.ads.LoadAdError;

import concurrent.FutureAdapter;

import threading.ThreadChecks;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int i, Object a, Object b) {
        this.kind=i;
        this.first=a;
        this.second=b;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                ProcessingRequest request=(ProcessingRequest)first;
                CaptureCoordinator callbacks = request.callbacks;
                // The released flag belongs to the main thread, so the check comes before reading
                // it.
                ThreadChecks.checkMainThread();
                // A released request drops the bitmap silently, and nothing is posted to the
                // session.
                if (callbacks.released) {
                    break;
                }
                CaptureSession captureSession = callbacks.session;
                // ResultTask kind 0 carries the session and the bitmap onto the session's
                // executor.
                captureSession.getExecutor().execute(new ResultTask(0,captureSession,(Bitmap)second));
                break;
            }
            case 1: {
                ((FutureAdapter.TaskCallback<Object>)first).onSuccess(null);
                ((FutureAdapter.AdapterFuture)second).cancel(true);
                // The callback is notified before cancel(true) runs on the adapter future, so it
                // never sees the cancellation as its outcome.
                break;
            }
            case 2: {
                com.applovin.impl.sdk.j_2 sdk=(com.applovin.impl.sdk.j_2) first;

                com.applovin.impl.sdk.j_2.t(sdk, (AppLovinSdk.SdkInitializationListener)second);

                break;
            }
            case 3: {
                LoginLogger.a((LoginLogger)first, (Bundle)second);
                break;
            }
            default: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b)this.first, (LoadAdError)second);
                break;
            }
        }
    }
}
