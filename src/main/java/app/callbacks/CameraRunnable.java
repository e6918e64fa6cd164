/*
 * Holds deferred actions as Runnables whose kind picks the branch on run and whose target and
 * argument are cast to that branch's types. Most branches forward one call. Kind 5 carries the
 * camera's use-case detach sequence: it removes the listed use cases from the attach state and
 * refreshes configuration. It then either closes the camera, when the attach state's c() set is
 * empty, or rebuilds the capture session.
 */
package app.callbacks;

import pipeline.PreviewUseCase;

import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;

import bundle.BundleMetadata;

import camera.CameraControl;
import camera.CameraImpl;
import camera.ZslControl;

import checks.Checks;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.d8_2;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import compat.CameraDeviceCompat;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import local.LocalStore;

// Runs one of several deferred callbacks; kind selects the callback and how target and argument are used.
public final class CameraRunnable implements Runnable {

    /**
     * Kinds 0 to 6 select specific cases; any other value reaches the default branch that forwards
     * device opening.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CameraRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            // Replies on the method channel with the argument map as the successful result.
            case 0:
                ((MethodChannel.Result) this.target).success((HashMap) this.argument);
                return;
            case 1:
                d8_2.y((d8_2) this.target, (AdMetaInfo) this.argument);
                return;
            case 2:
                VastElementView.g((VastElementView) this.target, (String) this.argument);
                return;
            case 3:
                final com.applovin.impl.sdk.nativeAd.b b = (com.applovin.impl.sdk.nativeAd.b) this.target;
                final AppLovinNativeAdImpl ad = (AppLovinNativeAdImpl) this.argument;
                com.applovin.impl.sdk.nativeAd.b.e(b, ad);
                return;
            case 4:
                Task.Companion.b((ScheduledFuture) this.target, (TaskCompletionSource) this.argument);
                return;
            // Only use cases for which the attach state's e reports true are removed and listed;
            // the rest are ignored, so a list of already-detached use cases changes nothing.
            case 5: {
                // Detach the given use cases and close or reconfigure the camera accordingly
                final CameraImpl cameraImpl = (CameraImpl) this.target;
                final ArrayList useCases = (ArrayList) this.argument;
                final ArrayList list = new ArrayList<>();
                int size = useCases.size();
                // Stays false unless the error-state branch of the close switch sets it.
                boolean canFinish = false;
                boolean previewDetached = false;
                int index = 0;
                while (index < size) {
                    Object item = useCases.get(index);
                    index++;
                    CameraImpl.UseCaseInfo info = (CameraImpl.UseCaseInfo) item;
                    if (cameraImpl.useCaseAttachState.e(info.getUseCaseId())) {
                        androidx.camera.core.impl.y_2 attachState = cameraImpl.useCaseAttachState;
                        String useCaseId = info.getUseCaseId();
                        attachState.b.remove(useCaseId);
                        list.add(info.getUseCaseId());
                        // A detached preview is noted so its stored aspect ratio can be cleared
                        // after the loop.
                        if (info.getUseCaseType() == PreviewUseCase.class) {
                            previewDetached = true;
                        }
                    }
                }
                // With nothing detached there is no log line and no state change.
                if (!list.isEmpty()) {
                    cameraImpl.debugLog("Use cases [" + TextUtils.join(", ", list) + "] now DETACHED for camera", null);
                    if (previewDetached) {
                        cameraImpl.cameraControl.focusMeteringControl.previewAspectRatio = null;
                    }
                    // Configuration is refreshed before the checks below read the attach state's
                    // d() and c() sets.
                    cameraImpl.refreshUseCaseConfig();
                    // When d() is empty, the ZSL disabled flag is cleared on both the ZSL control
                    // and the camera control; otherwise the session template and ZSL setting are
                    // recomputed from the remaining use cases.
                    if (cameraImpl.useCaseAttachState.d().isEmpty()) {
                        CameraControl cameraControl = cameraImpl.cameraControl;
                        ZslControl zslControl = cameraControl.zslControl;
                        boolean zslDisabled = zslControl.zslDisabled;
                        zslControl.zslDisabled = false;
                        cameraControl.setZslDisabled(false);
                    } else {
                        cameraImpl.updateCaptureSessionTemplate();
                        cameraImpl.updateZslEnabled();
                    }
                    // An empty c() set starts closing. The template and session are reset, the
                    // control is deactivated, and a fresh capture session replaces the old one
                    // before the state switch decides how far closing goes.
                    if (cameraImpl.useCaseAttachState.c().isEmpty()) {
                        cameraImpl.cameraControl.resetTemplate();
                        cameraImpl.resetCaptureSession();
                        cameraImpl.cameraControl.setActive(false);
                        cameraImpl.captureSession = cameraImpl.newCaptureSession();
                        CameraImpl.InternalState closing = CameraImpl.InternalState.CLOSING;
                        cameraImpl.debugLog("Closing camera.", null);
                        switch (cameraImpl.state.ordinal()) {
                            case 3:
                            case 4:
                                // canFinish is still false here, so the check passes only when no
                                // camera device is held; the state then returns to INITIALIZED.
                                Checks.checkState(cameraImpl.cameraDevice == null ? true : canFinish, null);
                                cameraImpl.setState(CameraImpl.InternalState.INITIALIZED);
                                break;
                            case 6:
                            case 7:
                            case 8:
                                // canFinish becomes true when the state callback cancels a
                                // scheduled reopen, or when the error scheduler holds a reopen
                                // that is not yet cancelled.
                                if (!cameraImpl.stateCallback.cancelScheduledReopen()) {
                                    CameraImpl.ErrorReopenScheduler.ScheduledReopen scheduledReopen = cameraImpl.errorReopenScheduler.scheduledReopen;
                                    if (scheduledReopen != null && !scheduledReopen.cancelled.get()) {
                                        canFinish = true;
                                    }
                                } else {
                                    canFinish = true;
                                }
                                // In all three ordinals the scheduler is cancelled and the state
                                // becomes CLOSING; finishClose runs only when canFinish is true
                                // and no released capture sessions remain.
                                cameraImpl.errorReopenScheduler.cancel();
                                cameraImpl.setState(closing);
                                if (canFinish) {
                                    Checks.checkState(cameraImpl.releasedCaptureSessions.isEmpty(), null);
                                    cameraImpl.finishClose();
                                }
                                break;
                            case 9:
                            case 10:
                                // These ordinals set CLOSING and then close the device through
                                // closeCamera.
                                cameraImpl.setState(closing);
                                cameraImpl.closeCamera();
                                break;
                            default:
                                // Any other state leaves the camera as it is and only logs.
                                cameraImpl.debugLog("close() ignored due to being in state: " + cameraImpl.state, null);
                                break;
                        }
                    } else {
                        // With use cases still in c(), the session config is rebuilt and the
                        // session reset, and a new capture session is opened only when the camera
                        // is OPENED.
                        cameraImpl.updateCaptureSessionConfig();
                        cameraImpl.resetCaptureSession();
                        if (cameraImpl.state == CameraImpl.InternalState.OPENED) {
                            cameraImpl.openCaptureSession();
                        }
                    }
                }
                return;
            }
            // Saves the bundle metadata through the local store's bundle cache.
            case 6: {
                final LocalStore localStore = (LocalStore) this.target;
                final BundleMetadata bundleMetadata = (BundleMetadata) this.argument;
                localStore.bundleCache.saveBundleMetadata(bundleMetadata);
                return;
            }
            // Any kind other than 0 to 6 forwards the opened device to the wrapped device
            // callback.
            default: {
                final CameraDeviceCompat.DeviceCallbackWrapper wrapper = (CameraDeviceCompat.DeviceCallbackWrapper) this.target;
                final CameraDevice device = (CameraDevice) this.argument;
                wrapper.callback.onOpened(device);
                return;
            }
        }
    }
}
