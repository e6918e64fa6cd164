/*
 * Holds the camera control, an executor, and the state of one outstanding options request: the
 * waiting completer, whether options await submission, and whether the session is active.
 * addOptions merges options under lock. The completer and both flags are changed by tasks run on
 * executor.
 */
package app.camera.control;

import androidx.annotation.GuardedBy;
import androidx.annotation.RestrictTo;

import l8.r_2;

import u.p_2;

@CameraApi
public final class CameraControlSession {
    public final p_2 cameraControl;
    public final L.h_2 executor;
    /**
     * At most one completer is kept; each new request cancels the previous one.
     */
    public F1.b.a_2<Void> completer;
    public boolean optionsPending = false;
    public boolean active = false;

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public t.a_2.a_3 options = new t.a_2.a_3();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CameraControlSession(p_2 control, L.h_2 executor) {
        this.cameraControl = control;
        this.executor = executor;
    }

    public final r_2<Void> addOptions(CaptureConfigWrapper captureConfigWrapper) {
        // Writes each option id from g(), with its a value, into the shared builder at OPTIONAL
        // priority.
        synchronized (this.lock) {
            t.a_2.a_3 builder = this.options;
            builder.getClass();
            androidx.camera.core.impl.k_2.b priority = androidx.camera.core.impl.k_2.b.OPTIONAL;
            for (androidx.camera.core.impl.k_2.a_2 option : captureConfigWrapper.g()) {
                builder.a.Y(option, priority, captureConfigWrapper.a(option));
            }
        }

        return M.k_2.f(F1.b.a(new SwitchingCallback(this, 0)));
    }

}
