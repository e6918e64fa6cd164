/*
 * Applies an active or inactive state to a CameraControlSession, acting only when the state
 * changes. Activation submits options left pending while inactive; deactivation cancels the
 * outstanding completer.
 */
package app.camera.control;

import S.v_2;

import androidx.camera.core.CameraControl;

import u.p_2;

public final class ActiveStateUpdater implements Runnable {
    public final CameraControlSession session;
    public final boolean active;

    public ActiveStateUpdater(CameraControlSession session, boolean active) {
        this.session = session;
        this.active = active;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraControlSession cameraControlSession = this.session;
        // Repeating the current state is a no-op.
        if (cameraControlSession.active != this.active) {
            cameraControlSession.active = this.active;
            if (this.active) {
                // Activating with nothing pending changes only the flag. Pending options are
                // submitted with ActionRunnable type 0 as the listener that later completes the
                // completer.
                if (cameraControlSession.optionsPending) {
                    p_2 cameraControl = cameraControlSession.cameraControl;
                    cameraControl.getClass();
                    M.k_2.f(F1.b.a(new v_2(cameraControl, 10))).addListener(
                            new ActionRunnable(cameraControlSession, 0),
                            cameraControlSession.executor);
                    this.session.optionsPending = false;
                    return;
                }
                return;
            }
            // Going inactive hands this exception to the waiting completer through d, so the
            // request does not stay unresolved.
            CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
            F1.b.a_2<Void> completer = cameraControlSession.completer;
            if (completer != null) {
                completer.d(operationCanceledException);
                this.session.completer = null;
            }
        }
    }
}
