/*
 * Defers one of four actions on a stored target. Three forward to static helpers. Kind 1 finishes
 * opening a camera, but only if the controller is still in the OPENED state when the task runs.
 */
package app.dispatch;

import cameraimpl.CameraController;

import com.applovin.impl.y3_2;
import com.inmobi.media.M5_2;
import com.unity3d.services.ads.operation.load.LoadOperationState;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class StateTask implements Runnable {
    public final int kind; public final Object target;

    public StateTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M5_2.c((M5_2) target);
                return;
            case 1:
                {
                    CameraController.StateListener listener = (CameraController.StateListener) target;
                    // The state is read at run time because it can change between posting and
                    // running the task. If the controller is no longer OPENED, handleOpened is
                    // skipped and the task does nothing.
                    if (listener.this$0.state == CameraController.State.OPENED) {
                        listener.this$0.handleOpened();
                    }
                    return;
                }
            case 2:
                y3_2.r((y3_2) target);
                return;
            default:
                LoadOperationState.a((LoadOperationState) target);
                return;
        }
    }
}
