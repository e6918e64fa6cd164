/*
 * Runs one of several deferred tasks chosen by the kind given at construction. Kind 0 finishes a
 * capture session's final-result step with a captured image, and closes the image instead when the
 * session is aborted. Kind 2 detaches a list of use cases from a camera and, once none remain
 * attached, moves the camera toward closing according to its current state. Kind 3 relays audio
 * event data to a dispatcher's handler, and the other kinds pass target and arg to static helpers.
 */
package app.dispatch3;

import app.audio.AudioEventData;
import app.audio.AudioEventDispatcher;

import app.camera.CameraRelease;

import app.dispatch.PreviewUseCase;

import app.dispatch2.ImageDeliveryTask;

import app.runnables.EventRunnable;

import app.threads.TraceLog;

import app.util.StateChecks;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.V9_2;
import com.inmobi.media.W9_2;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public DispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final CaptureSession captureSession = ((SessionHolder) target).session;
                final androidx.camera.core.e_2 image = (androidx.camera.core.e_2) arg;
                TraceLog.record();
                // An aborted session gets no delivery, so the image is closed here to release it.
                // A checked exception from close() is rethrown unchanged through sneakyThrow.
                if (captureSession.aborted) {
                    try {
                        image.close();
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                } else {
                    // Fails if the capture future is not done, which keeps the required order.
                    // Only after this check is the session marked complete and the image passed to
                    // an ImageDeliveryTask of kind 1.
                    StateChecks.checkState(
                            captureSession.capture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    captureSession.markComplete();
                    CaptureExecutor executor = captureSession.captureExecutor;
                    executor.getExecutor().execute(
                            new ImageDeliveryTask(1, executor, image));
                }

                break;
            }
            case 1: {
                FlutterFirebaseAnalyticsPlugin.p(
                        (TaskCompletionSource) target,
                        (FlutterFirebaseAnalyticsPlugin) arg);
                break;
            }
            case 2: {
                final CameraRelease cameraRelease = (CameraRelease) target;
                ArrayList<CameraRelease.UseCaseEntry> useCaseList = (ArrayList<CameraRelease.UseCaseEntry>) arg;

                final ArrayList<String> useCaseNames = new ArrayList<>();
                boolean offOn = false;
                // Only entries that attachState reports as attached are removed and named, and the
                // rest are skipped. An empty or already-detached list leaves useCaseNames empty,
                // so the camera is left untouched.
                for (CameraRelease.UseCaseEntry useCase : useCaseList) {
                    if (cameraRelease.attachState.e(useCase.getUseCaseId())) {
                        cameraRelease.attachState.b_3.remove(useCase.getUseCaseId());
                        useCaseNames.add(useCase.getUseCaseId());
                        // Detaching a PreviewUseCase sets offOn, which later clears the
                        // focus-metering preview aspect ratio.
                        if (useCase.getUseCaseType() == PreviewUseCase.class) {
                            offOn = true;
                        }
                    }
                }

                if (!useCaseNames.isEmpty()) {
                    cameraRelease.debugLog("Use cases [" + TextUtils.join(", ", useCaseNames) + "] now DETACHED for camera", null);
                    if (offOn) {
                        cameraRelease.cameraController.focusMeteringControl.previewAspectRatio = null;
                    }

                    cameraRelease.updateMeteringRepeating();
                    // With attachState.d() empty, zslDisabled is cleared and updateZslState(false)
                    // is called. Otherwise ZSL status and the session config are recomputed for
                    // the use cases that remain.
                    if (cameraRelease.attachState.d().isEmpty()) {
                        cameraRelease.cameraController.zslControl.zslDisabled = false;
                        cameraRelease.cameraController.updateZslState(false);
                    } else {
                        cameraRelease.updateZslStatus();
                        cameraRelease.refreshSessionConfig();
                    }

                    // An empty attachState.c() leads to full shutdown. The use count is
                    // decremented, the capture session reset, the controller deactivated and a
                    // fresh session object built, all before the camera is closed.
                    if (cameraRelease.attachState.c().isEmpty()) {
                        cameraRelease.cameraController.decrementUseCount();
                        cameraRelease.resetCaptureSession();
                        cameraRelease.cameraController.setActive(false);
                        cameraRelease.currentSession = cameraRelease.newSession();

                        cameraRelease.debugLog("Closing camera.", null);
                        // Branches on the state's ordinal, so reordering CameraRelease.State
                        // changes which states land in each case. For example, ordinals 3 and 4
                        // require that no camera device is open and then return to INITIALIZED.
                        switch (cameraRelease.state.ordinal()) {
                            case 3:
                            case 4: {
                                boolean cameraOpened = false;
                                if (cameraRelease.cameraDevice != null) {
                                    cameraOpened = true;
                                }

                                StateChecks.checkState(!cameraOpened, null);
                                cameraRelease.setState(CameraRelease.State.INITIALIZED);
                                break;
                            }
                            case 6:
                            case 7:
                            case 8: {
                                boolean shouldReleaseWorking;
                                // shouldReleaseWorking is true when closeTracker can finish, or
                                // else when a scheduled reopen exists and is not cancelled. It is
                                // computed before cancelScheduledReopen runs, so it reflects the
                                // reopen pending on entry.
                                if (!cameraRelease.closeTracker.canFinish()) {
                                    CameraRelease.StateCallback.ScheduledReopen workflow = cameraRelease.stateCallback.scheduledReopen;
                                    if (workflow != null && !workflow.cancelled.get()) {
                                        shouldReleaseWorking = true;
                                    } else {
                                        shouldReleaseWorking = false;
                                    }
                                } else {
                                    shouldReleaseWorking = true;
                                }

                                cameraRelease.stateCallback.cancelScheduledReopen();
                                cameraRelease.setState(CameraRelease.State.CLOSING);
                                if (shouldReleaseWorking) {
                                    // finishClose runs only with releasingSessions empty, and
                                    // checkState throws otherwise.
                                    StateChecks.checkState(cameraRelease.releasingSessions.isEmpty(), null);
                                    cameraRelease.finishClose();
                                }
                                break;
                            }
                            // Ordinals 9 and 10 move to CLOSING and close the camera device
                            // directly.
                            case 9:
                            case 10: {
                                cameraRelease.setState(CameraRelease.State.CLOSING);
                                cameraRelease.closeCamera();
                                break;
                            }
                            // Any other state only logs that close() was ignored and leaves the
                            // state unchanged.
                            default: {
                                cameraRelease.debugLog("close() ignored due to being in state: " + cameraRelease.state, null);
                                break;
                            }
                        }
                    } else {
                        // Some use cases remain attached, so the capture session is rebuilt from
                        // the updated config. It is reopened only if the camera is in OPENED
                        // state.
                        cameraRelease.updateCaptureSessionConfig();
                        cameraRelease.resetCaptureSession();
                        if (cameraRelease.state == CameraRelease.State.OPENED) {
                            cameraRelease.openCaptureSession();
                        }
                    }
                }
                break;
            }
            case 3: {
                androidx.media3.exoplayer.audio.c_2.a_2 innerImpl = (androidx.media3.exoplayer.audio.c_2.a_2) target;
                AudioEventData buffer = (AudioEventData) arg;
                AudioEventDispatcher audioSink = innerImpl.this$0.E0;
                Handler handler = audioSink.handler;
                // A null handler drops the event. Otherwise an EventRunnable of kind 6 delivers
                // the buffer on the handler's thread.
                if (handler != null) {
                    handler.post(new EventRunnable(6, audioSink, buffer));
                }

                break;
            }
            // Any kind above 3 lands here.
            default: {
                W9_2.a((Function1) target, (V9_2) arg);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
