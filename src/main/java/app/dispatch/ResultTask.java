/*
 * Defers one of six calls, each taking a target and one argument. Kinds 1 and 2 and the default
 * have inline logic: sending a value as a Flutter method result, completing a bridge sink with
 * null before cancelling the bridged future, and forwarding a camera disconnect to a wrapped state
 * callback.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import bridge.FutureBridge;

import camera.StateCallbacks;

import com.amazon.aps.ads.util.adview.f_2;
import com.inmobi.media.q0_2;
import com.inmobi.media.w5_2;

import io.flutter.plugin.common.MethodChannel;

/** Runs the callback selected by {@code kind} with the stored objects. */
public final class ResultTask implements Runnable {
    public final int kind; public final Object target; public final Object argument;

    public ResultTask(int kind, Object target, Object argument) {
        this.kind = kind; this.target = target; this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w5_2.a((w5_2) target, (q0_2) argument);
                return;
            case 1:
                {
                    MethodChannel.Result result = (MethodChannel.Result) target;
                    Object value = argument;
                    try {
                        // A Flutter result throws IllegalStateException once a reply has already
                        // been submitted. Catching it turns a late or repeated reply into a no-op
                        // instead of a crash.
                        result.success(value);
                    } catch (IllegalStateException e) {}
                    return;
                }
            case 2:
                {
                    FutureBridge.ResultSink completer = (FutureBridge.ResultSink) target;
                    FutureBridge.BridgedFuture future = (FutureBridge.BridgedFuture) argument;
                    // The sink is completed with null first, and then the bridged future is
                    // cancelled with interruption allowed. Anyone waiting on the sink therefore
                    // sees a null value.
                    completer.set(null);
                    future.cancel(true);
                    return;
                }
            case 3:
                f_2.f((f_2) target, (String) argument);
                return;
            case 4:
                ((androidx.camera.core.impl.w_2.d_2) target).a((androidx.camera.core.impl.w_2) argument);
                return;
            default:
                {
                    StateCallbacks.Forwarding forwarding = (StateCallbacks.Forwarding) target;
                    CameraDevice device = (CameraDevice) argument;
                    // Only the disconnect event is passed on, to the callback held by the
                    // forwarding wrapper.
                    forwarding.callback.onDisconnected(device);
                    return;
                }
        }
    }
}
