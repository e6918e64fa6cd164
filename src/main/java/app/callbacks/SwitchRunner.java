/*
 * Runs one deferred action chosen by kind, casting the two operands captured at construction to
 * the types that kind expects. Kinds 0 and 2 answer a Flutter MethodChannel result: kind 0 resets
 * the window brightness and kind 2 returns a file path. Kind 3 logs an audio source error, kind 5
 * hands a pending result to an executor, kind 8 releases camera surfaces, and any kind above 8
 * reports a camera as unavailable. The remaining kinds pass their operands to static helpers. The
 * fields are final, so an instance always repeats the same action, and an operand of the wrong
 * type throws ClassCastException when run.
 */
package app.callbacks;

import app.pipeline.DebugLog;

import recorder.AudioSourceCallback;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.internal.audio.AudioSourceAccessException;

import com.inmobi.media.D5_2;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.plugin.FileResultHolder;
import tasks.RunnableWrapper;
import futures.FutureSupport.PendingResult;
import capture.CameraSurfaceHolder;

public final class SwitchRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                PlatformDataPlugin plugin = (PlatformDataPlugin) first;
                MethodChannel.Result result = (MethodChannel.Result) second;
                Activity activity = plugin.activity;
                // If the activity, window or attributes are missing, attr stays null, but the
                // result is still answered true at the end.
                Window window = activity == null ? null : activity.getWindow();
                WindowManager.LayoutParams attr = window == null ? null : window.getAttributes();
                if (attr != null) {
                    // A negative screenBrightness removes the window's override, so the screen
                    // follows the system brightness again. BrightnessRunner kind 0 then reads the
                    // system setting instead.
                    attr.screenBrightness = -1.0f;
                }
                Activity activity2 = plugin.activity;
                Window window2 = activity2 == null ? null : activity2.getWindow();
                if (window2 != null) {
                    // Edits to the attributes object take effect only once they are written back
                    // through setAttributes.
                    window2.setAttributes(attr);
                }
                result.success(true);
                return;
            case 1:
                D5_2.a((D5_2) first, (String) second);
                return;
            case 2:
                // Answers with the path string of the holder's file. A value that isn't a File
                // throws ClassCastException before the result is answered.
                FileResultHolder holder = (FileResultHolder) first;
                ((MethodChannel.Result) second).success(((File) holder.logDirectory.getValue()).getPath());
                return;
            case 3:
                AudioSourceCallback audioSourceCallback = (AudioSourceCallback) first;
                Throwable error = (Throwable) second;
                // getClass() makes a null callback throw NullPointerException before anything is
                // logged.
                audioSourceCallback.getClass();
                DebugLog.d("Recorder", "Error occurred after audio source started.", error);
                // Only access failures reach the consumer; every other error is only logged.
                if (error instanceof AudioSourceAccessException) {
                    audioSourceCallback.consumer.accept(error);
                    return;
                }
                return;
            case 4:
                SmaatoSdkRepository.g((Consumer) first, (AdResponse) second);
                return;
            case 5:
                Executor executor = (Executor) first;
                PendingResult pendingResult = (PendingResult) second;
                // A null pending result fails here, on the calling thread, rather than later
                // inside the executor.
                Objects.requireNonNull(pendingResult);
                executor.execute(new RunnableWrapper(pendingResult, 3));
                return;
            case 6:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second);
                return;
            case 7:
                io.bidmachine.rendering.internal.animation.a_2.c((io.bidmachine.rendering.internal.animation.a_2) first, (Runnable) second);
                return;
            case 8:
                CameraSurfaceHolder surfaceHolder = (CameraSurfaceHolder) first;
                DeferrableSurface surface = (DeferrableSurface) second;
                androidx.camera.core.impl.l_2.a(surfaceHolder.surfaces);
                // The second surface is optional; when it is null, only the holder's surfaces are
                // passed to l_2.a.
                if (surface != null) {
                    surface.b();
                    return;
                }
                return;
            default:
                // Every kind not matched above lands here, not just 9.
                cameraaccess.CameraStateTracker.CameraCallbackHolder callbackHolder = (cameraaccess.CameraStateTracker.CameraCallbackHolder) first;
                String cameraId = (String) second;
                callbackHolder.availabilityCallback.onCameraUnavailable(cameraId);
                return;
        }
    }

    /**
     * Builds a kind-2 runner that answers result with the holder's file path; only the holder and
     * the result are stored.
     */
    public SwitchRunner(FileResultHolder holder, MethodCall call, MethodChannel.Result result) {
        this.kind = 2;
        this.first = holder;
        this.second = result;
    }
}
