/*
 * Runs one of several unrelated deferred actions, chosen by an integer kind fixed at construction,
 * and casts the target and argument to the types that kind expects. Kind 0 forwards a bitmap to a
 * capture session's executor unless the session is aborted. Kind 1 runs an audio recorder's whole
 * capture loop on the current thread. Kinds 2 to 5 hand the pair to a listener or a static helper,
 * and any other kind answers a method-channel call with a not-implemented error.
 */
package app.dispatch3;

import app.bridge.BridgeRunnable;

import app.camera.ImageReleaseListener;

import app.encoder.AudioEncoder;

import app.recorder.AudioRecorder;

import app.recording.AudioSource;
import app.recording.RecorderState;

import app.sync.ConditionSignal;

import app.text.MessageJoiner;

import app.threads.TraceLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ImageWriter;
import android.media.MediaFormat;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.internal.AFj1zSDK;

import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch taken in run(). A target or arg of the wrong type for that kind fails
     * with ClassCastException only when run() executes.
     */
    public final int type;
    public final Object target;
    public final Object arg;
    public ActionRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final CaptureSession captureSession = ((SessionHolder) target).session;
                final Bitmap exif = (Bitmap) arg;

                TraceLog.record();
                // For an aborted session the bitmap is not forwarded and nothing else happens.
                if (!captureSession.aborted) {
                    BridgeRunnable op = new BridgeRunnable(1, captureSession.captureExecutor, exif);
                    captureSession.captureExecutor.getExecutor().execute(op);
                }

                break;
            }
            case 1: {
                final AudioRecorder audioRecorder = (AudioRecorder) target;
                final CountDownLatch countDownLatch = (CountDownLatch) arg;

                AudioSource codeporter = null;
                AudioEncoder encoder = null;
                try {
                    // The factory's Pair is read as the encoder in field b and the output format
                    // in field c. The format goes into the AudioSource constructor.
                    Pair codecAndFormat = audioRecorder.getEncoderFactory().create(audioRecorder.settings, audioRecorder);
                    AudioEncoder codec = (AudioEncoder) codecAndFormat.b;
                    MediaFormat format = (MediaFormat) codecAndFormat.c;
                    codeporter = new AudioSource(audioRecorder.settings, format);
                    codeporter.audioRecord.startRecording();
                    encoder = codec;
                    encoder.start();
                    audioRecorder.activeSource = codeporter;
                    audioRecorder.recording.set(true);
                    audioRecorder.paused.set(false);
                    // The running and paused flags are set and the pause lock is released once,
                    // all before listeners hear RECORD and the waiting thread is let go.
                    audioRecorder.pauseLock.release();
                    audioRecorder.callbacks.stateListener.onStateChanged(RecorderState.RECORD);

                    countDownLatch.countDown();

                    // Loops until the recorder stops running. While paused with a pause handler
                    // set, it reports PAUSE and blocks in pauseLock.acquire instead of reading.
                    while (audioRecorder.isRunning()) {
                        if (audioRecorder.pauseHandler == null || !audioRecorder.paused.get()) {
                            byte[] data = codeporter.read();
                            // An empty read encodes nothing and goes straight back to the
                            // isRunning check.
                            if (data.length == 0) {
                                continue;
                            }

                            encoder.encode(data);
                        } else {
                            audioRecorder.callbacks.stateListener.onStateChanged(RecorderState.PAUSE);
                            audioRecorder.pauseLock.acquire();
                        }
                    }
                } catch (Exception e) {
                    audioRecorder.callbacks.onError(e);
                } finally {
                    // Counting down here as well releases the waiting thread even when setup
                    // throws before the first countDown. The source and encoder, either possibly
                    // still null, are then passed to release().
                    countDownLatch.countDown();
                    audioRecorder.activeSource = null;
                    audioRecorder.release(codeporter, encoder);
                }

                break;
            }
            case 2: {
                final ImageReleaseListener parent = (ImageReleaseListener) target;
                ImageWriter writer = (ImageWriter) arg;
                parent.onImageReleased(writer);
                break;
            }
            case 3: {
                com.applovin.impl.sdk.j_2 sdk = (com.applovin.impl.sdk.j_2) target;
                AppLovinSdk.SdkInitializationListener sz = (AppLovinSdk.SdkInitializationListener) arg;
                com.applovin.impl.sdk.j_2.h(sdk, sz);
                break;
            }
            case 4: {
                AFj1zSDK impl = (AFj1zSDK) target;
                Context cz = (Context) arg;
                AFj1zSDK.a(impl, cz);
                break;
            }
            case 5: {
                OfflineLicenseHelper helper = (OfflineLicenseHelper) target;
                final ConditionSignal conditionVariable = (ConditionSignal) arg;
                OfflineLicenseHelper.b(helper, conditionVariable);
                break;
            }
            default: {
                // Any kind outside 0 to 5 lands here. It replies with error code "not impl!!!", a
                // message that MessageJoiner builds from the method name and " not impl!", and an
                // empty details string.
                final MethodChannel.Result result = (MethodChannel.Result) target;
                final MethodCall call = (MethodCall) arg;
                final String notImplMsg = MessageJoiner.join(new StringBuilder(), call.method, " not impl!");
                result.error("not impl!!!", notImplMsg, "");
            }
        }
    }
}
