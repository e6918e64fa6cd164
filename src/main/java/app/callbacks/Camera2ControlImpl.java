/*
 * Holds the control state that ActiveRunnable reads and changes: the active flag, the
 * pending-options flag and the current completer. addOptions copies every option of a CameraConfig
 * into a shared builder at OPTIONAL priority while holding the lock. It then returns a future
 * whose callback is a TaggedCallbackAdapter bound to this control.
 */
package app.callbacks;

import androidx.annotation.GuardedBy;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.k_2;

import camera2.CameraControlCore;

import concurrent.ObservableFuture;

import executors.TaskResultHolder;

import futures.FutureAdapter;
import futures.FutureAdapter.TaskCallback;

import futureutil.FutureUtils;

import interop.ImplConfig;

@ExperimentalInterop
public final class Camera2ControlImpl {

    public final CameraControlCore camera;

    public final TaskResultHolder executor;

    public boolean active = false;

    public boolean optionsPending = false;

    /**
     * Set elsewhere; ActiveRunnable fails it with an OperationCanceledException and clears it when
     * the control goes inactive.
     */
    public TaskCallback<Void> completer;

    public final Object lock = new Object();

    @GuardedBy("mLock")
    public ImplConfig.Builder configBuilder = new ImplConfig.Builder();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Camera2ControlImpl(CameraControlCore camera, TaskResultHolder executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final ObservableFuture<Void> addOptions(CameraConfig cameraConfig) {
        synchronized (this.lock) {
            ImplConfig.Builder builder = this.configBuilder;
            builder.getClass();
            k_2.b priority = k_2.b.OPTIONAL;
            // For each option that g() reports, a(option) gives its value, which goes into the
            // builder's bundle at OPTIONAL priority.
            for (k_2.a_2 option : cameraConfig.g()) {
                builder.bundle.X(option, priority, cameraConfig.a(option));
            }
        }
        // The future is built after the lock is released, so the adapter's callback does not run
        // under the lock.
        return FutureUtils.wrap(FutureAdapter.getFuture(new TaggedCallbackAdapter(this, 0)));
    }
}
