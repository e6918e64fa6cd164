/*
 * Wraps a deferred action as a Runnable. On run, kind selects one of eight delegations and casts
 * target and argument to the types that branch expects. Instances share no state, and each run
 * performs a single delegation.
 */
package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;

import client.SyncClient;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.C0_2;

import compat.CaptureSessionCompat;

import events.SnapshotListener;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.Callable;

import messages.StreamEvent;

import streams.ValueStreamHandler;

// Runs one of several deferred callbacks; kind selects the callback and how target and argument are used.
public final class CallbackRunnable implements Runnable {

    /**
     * Kinds 0 to 6 select named cases; any other value, negatives included, takes the default
     * branch that runs a Callable.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument must match the types the chosen kind casts to; a mismatch surfaces as
     * ClassCastException only when run executes.
     */
    public CallbackRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Reports a method channel error whose details are the throwable's message.
            case 0:
                ((MethodChannel.Result) this.target)
                        .error("GetGoogleAdId", "Failed to get Google Ad ID", ((Throwable) this.argument).getMessage());
                return;
            case 1:
                C0_2.a((Context) this.target, (C0_2) this.argument);
                return;
            case 2: {
                final ValueStreamHandler handler = (ValueStreamHandler) this.target;
                final StreamEvent event = (StreamEvent) this.argument;
                // A null sink means nothing is listening, so the event data is dropped.
                final EventChannel.EventSink sink = handler.eventSink;
                if (sink != null) {
                    sink.success(event.data);
                }
                return;
            }
            case 3:
                com.applovin.impl.sdk.n_2.b((com.applovin.impl.sdk.n_2) this.target, (Long) this.argument);
                return;
            case 4:
                final String url = (String) this.argument;
                io.bidmachine.rendering.internal.adform.video.a_2.F(
                        (io.bidmachine.rendering.internal.adform.video.a_2) this.target, url);
                return;
            // Unregisters the snapshot listener from the client's event manager.
            case 5: {
                final SyncClient client = (SyncClient) this.target;
                final SnapshotListener listener = (SnapshotListener) this.argument;
                client.eventManager.syncListeners.remove(listener);
                return;
            }
            // Forwards the configured session to the wrapped session callback.
            case 6: {
                final CaptureSessionCompat.SessionCallbackWrapper wrapper = (CaptureSessionCompat.SessionCallbackWrapper) this.target;
                final CameraCaptureSession session = (CameraCaptureSession) this.argument;
                wrapper.callback.onConfigured(session);
                return;
            }
            // Runs the callable and completes the task with its value. On an exception the task is
            // failed first, and the exception is then rethrown wrapped in a RuntimeException, so
            // both the task's listeners and the running thread see the failure.
            default: {
                TaskCompletionSource result = (TaskCompletionSource) this.target;
                Callable callable = (Callable) this.argument;
                try {
                    result.setResult(callable.call());
                } catch (Exception e) {
                    result.setException(e);
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
