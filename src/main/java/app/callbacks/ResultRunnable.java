/*
 * Packages a deferred action as a Runnable. The kind chosen at construction decides, on run, which
 * callback is invoked and how the two untyped objects are cast. Instances share no state, and each
 * run performs exactly one delegation.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

import camera.CameraControl;

import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.inmobi.media.ca_2;

import compat.CaptureSessionCompat;

import futures.FutureAdapter;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;

import streams.ByteStreamHandler;

// Runs one of several deferred callbacks; kind selects the callback and how target and argument are used.
public final class ResultRunnable implements Runnable {

    /**
     * Kinds 0 to 5 select specific cases; any other value falls through to the capture session
     * callback in the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair kind with matching target and argument types, since run casts without
     * checking and a mismatch throws ClassCastException only when it executes.
     */
    public ResultRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Delivers the argument string as the successful method channel reply.
            case 0:
                ((MethodChannel.Result) this.target).success((String) this.argument);
                return;
            case 1:
                ca_2.a(
                    (Function1) this.target,
                    (ca_2) this.argument
                );
                return;
            case 2: {
                final ByteStreamHandler handler = (ByteStreamHandler) this.target;
                final byte[] bytes = (byte[]) this.argument;
                // The sink is null when no Flutter listener is attached, and then the bytes are
                // dropped instead of causing a failure.
                final EventChannel.EventSink sink = handler.eventSink;
                if (sink != null) {
                    sink.success(bytes);
                }
                return;
            }
            case 3:
                com.applovin.impl.adview.a_2.p(
                    (com.applovin.impl.adview.a_2) this.target,
                    (AppLovinAd) this.argument
                );
                return;
            case 4:
                OnDeviceProcessingManager.b((String) this.argument, (AppEvent) this.target);
                return;
            // Completes the completer with the camera control's current session update id.
            case 5: {
                final CameraControl cameraControl = (CameraControl) this.target;
                ((FutureAdapter.Completer) this.argument).set(cameraControl.sessionUpdateId);
                return;
            }
            // Forwards the session to the wrapped callback's capture-queue-empty notification.
            default: {
                final CaptureSessionCompat.SessionCallbackWrapper wrapper = (CaptureSessionCompat.SessionCallbackWrapper) this.target;
                final CameraCaptureSession session = (CameraCaptureSession) this.argument;
                wrapper.callback.onCaptureQueueEmpty(session);
                return;
            }
        }
    }

    /**
     * Fixes kind at 4 and stores the event name as argument and the event as target, the order in
     * which case 4 casts them.
     */
    public ResultRunnable(final String eventName, final AppEvent appEvent) {
        this.kind = 4;
        this.argument = eventName;
        this.target = appEvent;
    }
}
