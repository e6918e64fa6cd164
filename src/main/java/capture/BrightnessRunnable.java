/*
 * Packs one of five unrelated deferred actions into a single Runnable, chosen by kind and run on
 * the two objects stored at construction. Kind 0 reports a capture failure for a processing
 * request to its session's executor. Kind 3 reads the current screen brightness from a plugin's
 * activity and answers a Flutter method call with it. The remaining kinds pass both objects to a
 * static helper of the first object's class. Each case casts first and second to the types it
 * expects, so a caller must pair the kind with matching argument types or run() throws
 * ClassCastException.
 */
package capture;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.d8_2;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import threading.ThreadChecks;

import util.Checks;

import display.DisplayPlugin;

public final class BrightnessRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BrightnessRunnable(int i, Object a, Object b) {
        this.kind=i;
        this.first=a;
        this.second=b;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                ProcessingRequest request=(ProcessingRequest)first;

                CaptureCoordinator callbacks = request.callbacks;

                // The released flag and the capture future are read only on the main thread, so
                // the thread is checked before either is touched.
                ThreadChecks.checkMainThread();
                if (callbacks.released) {
                    // No-op if the ProcessingRequest is already aborted.
                    break;
                }
                // An error may only be delivered after the capture callback has fired; if the
                // capture future is not done yet, checkState fails instead of letting the events
                // arrive out of order.
                Checks.checkState(callbacks.captureFuture.future.isDone(),
                        "onImageCaptured() must be called before onFinalResult()");
                // tryComplete runs here, on the main thread, before the error leaves for the
                // session executor.
                callbacks.tryComplete();
                ImageCaptureException imageCaptureException=(ImageCaptureException)second;
                ThreadChecks.checkMainThread();
                CaptureSession captureSession = callbacks.session;
                // The error is delivered on the session's own executor, not the main thread;
                // StreamErrorReply kind 0 carries the session and the exception.
                captureSession.getExecutor().execute(new StreamErrorReply(0, captureSession, imageCaptureException));
                break;
            }
            case 1: {
                DTBAdMRAIDBannerController controller=(DTBAdMRAIDBannerController)first;
                Map<String, String> properties=(Map<String, String>)second;
                DTBAdMRAIDBannerController.h(controller, properties);

                break;
            }
            case 2: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2)first,(com.google.android.gms.ads.AdValue)second);

                break;
            }
            case 3: {
                DisplayPlugin plugin = (DisplayPlugin) this.first;

                float windowBrightness;
                Activity mActivity = plugin.activity;
                // With no activity, window or layout attributes to read, brightness is reported as
                // 1.0, full brightness.
                if (mActivity == null || mActivity.getWindow() == null || mActivity.getWindow().getAttributes() == null) {
                    windowBrightness = 1.0f;
                } else {
                    windowBrightness = mActivity.getWindow().getAttributes().screenBrightness;
                }
                float systemBrightness = 1.0f;
                // A negative window value means the window does not override brightness (the
                // platform uses -1 for that), so the system-wide setting is read instead.
                if (windowBrightness < 0.0f) {
                    try {
                        // The system setting is an integer from 0 to 255, scaled to 0.0–1.0; for
                        // example 128 gives about 0.502. If the setting is missing, the stack
                        // trace is printed and the value stays 1.0.
                        systemBrightness = Settings.System.getInt((plugin.activity != null ? plugin.activity.getContentResolver() : null), "screen_brightness") / 255.0f;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-negative window override is already in the 0.0–1.0 range and is
                    // reported unchanged.
                    systemBrightness = windowBrightness;
                }
                Log.d("PDC", "GetBrightness:" + systemBrightness);
                Float brightness = systemBrightness;
                MethodChannel.Result r=(MethodChannel.Result)this.second;
                // The Flutter result receives the value as a boxed Float.
                r.success(brightness);

                break;
            }
            default: {
                d8_2 target = (d8_2) first;
                AdMetaInfo adMetaInfo = (AdMetaInfo) second;

                d8_2.x(target, adMetaInfo);

                break;
            }
        }
    }
}
