/*
 * Runs one of several deferred callbacks selected by the kind given at construction. Kind 0
 * completes a capture session's final-result step and hands an ImageCaptureException to the
 * session's executor. Kind 4 answers a method-channel call with whether the display has a cutout.
 * The remaining kinds pass target and arg to static helpers.
 */
package app.dispatch3;

import app.platformdata.PlatformDataPlugin;

import app.threads.TraceLog;

import app.util.StateChecks;

import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1_2;

import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.flutter.plugin.common.MethodChannel;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.tika.embedder.ExternalEmbedder;

public final class CallbackRunnable2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public CallbackRunnable2(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final CaptureSession captureSession = ((SessionHolder) target).session;
                ImageCaptureException exception = (ImageCaptureException) arg;
                TraceLog.record();
                // For an aborted session the exception is dropped and nothing else runs.
                if (!captureSession.aborted) {
                    // Throws if the capture future is not yet done, which enforces that the
                    // image-captured step comes before this final-result step. markComplete runs
                    // only after the check passes.
                    StateChecks.checkState(
                            captureSession.capture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    captureSession.markComplete();
                    TraceLog.record();
                    CaptureExecutor executor = captureSession.captureExecutor;
                    executor.getExecutor().execute(
                            new CloseImageTask(0, executor, exception));
                }

                break;
            }
            case 1: {
                com.applovin.impl.sdk.j_2.n((com.applovin.impl.sdk.j_2) target, (String) arg);
                break;
            }
            case 2: {
                final AdsMediaSource source = (AdsMediaSource) target;
                final AdsMediaSource.c_2 player = (AdsMediaSource.c_2) arg;
                AdsMediaSource.c(source, player);
                break;
            }
            case 3: {
                final InputStream inputStream = (InputStream) target;
                final OutputStream outputStream = (OutputStream) arg;
                ExternalEmbedder.a(inputStream, outputStream);
                break;
            }
            case 4: {
                PlatformDataPlugin cz = (PlatformDataPlugin) target;
                // hasDisplayCutout() is called twice, once for the debug log and once for the
                // reply, and the value sent is the second result.
                Log.d("PDC", "cutoutScreen:" + cz.hasDisplayCutout());
                Boolean cutout = cz.hasDisplayCutout();
                MethodChannel.Result ret = (MethodChannel.Result) arg;
                ret.success(cutout);
                break;
            }
            // Every kind other than 0 to 4 ends here, with target and arg passed as this helper's
            // pair.
            default: {
                B1_2 b12 = (B1_2) target;
                B1_2.z(b12, (AdMetaInfo) arg);
            }
        }
    }
}
