/*
 * Switches a Camera2ControlImpl between active and inactive when run, and does nothing if the
 * control already has the requested state. Activating while options are pending submits a camera
 * task and clears the pending flag. Deactivating fails any outstanding completer with a
 * cancellation and drops it.
 */
package app.callbacks;

import androidx.camera.core.CameraControl;

import camera2.CameraControlCore;

import capture.CameraTask;

import futures.FutureAdapter;
import futures.FutureAdapter.TaskCallback;

import futureutil.FutureUtils;

public final class ActiveRunnable implements Runnable {
    public final boolean active;
    public final Camera2ControlImpl control;

    public ActiveRunnable(Camera2ControlImpl camera2ControlImpl, boolean active) {
        this.control = camera2ControlImpl;
        this.active = active;
    }

    @Override
    public final void run() {
        Camera2ControlImpl camera2ControlImpl = this.control;
        boolean isActive = this.active;
        // Acting only on a real change makes repeated runs with the same value no-ops, so a
        // pending submit or cancellation is never repeated.
        if (camera2ControlImpl.active != isActive) {
            camera2ControlImpl.active = isActive;
            if (isActive) {
                if (camera2ControlImpl.optionsPending) {
                    CameraControlCore cameraControl = camera2ControlImpl.camera;
                    cameraControl.getClass();
                    // ActionRunnable is attached as a listener and runs on the control's executor
                    // once the wrapped future completes.
                    FutureUtils.wrap(FutureAdapter.getFuture(new CameraTask(cameraControl, 14))).addListener(new ActionRunnable(camera2ControlImpl, 0), camera2ControlImpl.executor);
                    // Clearing the flag after submitting means a later reactivation submits
                    // nothing until options become pending again.
                    camera2ControlImpl.optionsPending = false;
                    return;
                }
                return;
            }
            CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
            TaskCallback<Void> taskCallback = camera2ControlImpl.completer;
            if (taskCallback != null) {
                taskCallback.setException(operationCanceledException);
                // Dropping the reference means a completer is failed at most once, even if the
                // control is deactivated again.
                camera2ControlImpl.completer = null;
            }
        }
    }
}
