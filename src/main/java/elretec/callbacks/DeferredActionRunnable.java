/*
 * Runnable that holds one target object and runs one of eleven actions on it, chosen by kind. Most
 * kinds call a static helper or an instance method on the target. Kind 2 flushes a pending value
 * from a PendingValueStore. Kind 8 settles a CameraController once its open-config-close pass
 * ends. Kind 9 removes a surface from SurfaceRegistry.heldSurfaces. The target's runtime type must
 * match the kind, or the cast fails when run.
 */
package elretec.callbacks;

import androidx.camera.core.impl.DeferrableSurface;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.b4_2;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.inmobi.media.w5_2;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.vungle.ads.internal.VungleInitializer;

import camera.CameraController;
import camera.SurfaceRegistry;
import checks.StateChecks;
import storage.PendingValueStore;

public final class DeferredActionRunnable implements Runnable {
    // selects which action this instance runs
    public final int kind;

    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.m((VideoPlayerView) this.target);
                return;
            case 1: {
                // the static field is read before the view is used
                int ignored = PlayerControlView.e0;
                ((PlayerControlView) this.target).j();
                return;
            }
            case 2: {
                PendingValueStore store = (PendingValueStore) this.target;
                boolean marked = true;
                String str = null;
                // The mark is tested and cleared while holding the lock on pendingValue, so the
                // same marked value is taken by only one run. The write to the store's writer
                // happens after the lock is released. An unmarked value means nothing is written.
                synchronized (store.pendingValue) {
                    if (store.pendingValue.isMarked()) {
                        str = store.pendingValue.getReference();
                        store.pendingValue.set(str, false);
                    } else {
                        marked = false;
                    }
                }
                if (marked) {
                    store.writer.write(store.key, str);
                }
                return;
            }
            case 3:
                DTBAdMRAIDBannerController.x((DTBAdMRAIDBannerController) this.target);
                return;
            case 4:
                b4_2.i((b4_2) this.target);
                return;
            case 5:
                ((SmaatoSdkViewModel) this.target).onAdExpired();
                return;
            case 6:
                VungleInitializer.d((VungleInitializer) this.target);
                return;
            case 7:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b.b(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b) this.target);
                return;
            case 8: {
                CameraController controller = (CameraController) this.target;
                // Both config-and-close flags are reset before the state is examined, so they are
                // already false whichever branch below runs.
                controller.configAndCloseRunning = false;
                controller.configAndCloseScheduled = false;
                controller.log("OpenCameraConfigAndClose is done, state: " + controller.state, null);
                // The branch keys on the state's enum ordinal. Ordinal 1 or 5 leads to closing.
                // Ordinal 7 leads to recovery or a new open. Any other ordinal only logs. For
                // example, ordinal 7 with errorCode 0 calls tryOpen(false), while ordinal 7 with a
                // non-zero errorCode logs that code's name and starts recovery.
                int ordinal = controller.state.ordinal();
                if (ordinal != 1 && ordinal != 5) {
                    if (ordinal != 7) {
                        controller.log("OpenCameraConfigAndClose finished while in state: " + controller.state, null);
                    } else {
                        int errorCode = controller.errorCode;
                        if (errorCode != 0) {
                            controller.log("OpenCameraConfigAndClose in error: ".concat(CameraController.errorCodeName(errorCode)), null);
                            controller.recovery.start();
                        } else {
                            controller.tryOpen(false);
                        }
                    }
                } else {
                    // Closing expects no open sessions to remain: the emptiness test is passed to
                    // checkState before finishClose runs.
                    StateChecks.checkState(controller.openSessions.isEmpty(), null);
                    controller.finishClose();
                }
                return;
            }
            case 9:
                SurfaceRegistry.heldSurfaces.remove((DeferrableSurface) this.target);
                return;
            default:
                w5_2.b((w5_2) this.target);
                return;
        }
    }
}
