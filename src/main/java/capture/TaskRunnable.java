/*
 * Packs one of ten deferred actions into a single Runnable, chosen by kind. Kind 0 turns a
 * postview packet into a bitmap and posts it to the main thread as CallbackRunnable kind 0, which
 * finishes the path started by the postview consumer. Kind 1 reads an observable's current
 * snapshot into a callback. Kind 7 answers a Flutter call with a "not implemented" error. The
 * remaining kinds forward to listeners or static helpers. Any throwable escapes unchanged through
 * rethrowUnchecked.
 */
package capture;

import app.core.Logger2;

import observable.LiveValue;

import media.AudioEncoderSession;
import media.EncodedPacket;

import imaging.ProcessedImage;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.inmobi.media.d1_2;

import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import util.Checks;

import executor.ExecutorProvider;

import concurrent.FutureAdapter;

import tasks.PendingDelivery;

import camera.CameraAvailability;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int i, Object a, Object b) {
        this.kind=i;
        this.first=a;
        this.second=b;
    }

    @Override public final void run() {
        try {
            switch (kind) {
                case 0: {
                    ProcessingNode processingNode = (ProcessingNode) first;
                    ProcessingNode.InputPacket packet = (ProcessingNode.InputPacket) second;

                    ProcessingRequest processingRequest = packet.getCaptureRequest();
                    // Only Exception is caught, which includes a failed checkArgument. In that
                    // case the request gets no bitmap, and the failure is only logged.
                    try {
                        ProcessedImage processedImage =
                                (ProcessedImage) processingNode.converter.convert(packet);
                        int format = processedImage.getFormat();
                        // Only YUV_420_888, JPEG and JPEG_R images can become a postview bitmap;
                        // any other format fails here and goes to the catch block.
                        Checks.checkArgument(
                                format == ImageFormat.YUV_420_888 || format == ImageFormat.JPEG
                                        || format == ImageFormat.JPEG_R,
                                "Postview only supports to convert YUV, JPEG and JPEG_R format "
                                        + "image to the postview output bitmap. Image format: " + format);
                        Bitmap bitmap = (Bitmap) processingNode.bitmapConverter.convert(processedImage);
                        // The bitmap goes to the main thread, where CallbackRunnable kind 0 drops
                        // it if the request was released or otherwise forwards it to the session
                        // executor.
                        ExecutorProvider.mainThreadExecutor().execute(new CallbackRunnable(0, processingRequest, bitmap));
                    } catch (Exception exception) {
                        // On failure, the packet's image is closed here, before the error is
                        // logged.
                        packet.getImage().close();
                        Logger2.d("ProcessingNode", "process postview input packet failed.", exception);
                    }
                    break;
                }
                case 1: {
                    LiveValue.Snapshot<Object> value = ((LiveValue<Object>) first).state.getValue();
                    FutureAdapter.TaskCallback<Object> callback = (FutureAdapter.TaskCallback<Object>) second;
                    // A null snapshot means the observable never received a value, so the callback
                    // gets an error rather than a null result.
                    if (value == null) {
                        callback.onError(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        callback.onSuccess(value.data);
                    }
                    break;
                }
                case 2: {
                    AudioEncoderSession.Listener listener = (AudioEncoderSession.Listener) first;
                    // The encoded packet goes to the listener's callback on whichever thread runs
                    // this task.
                    listener.getCallback().accept((EncodedPacket) second);
                    break;
                }
                case 3: {
                    ExoPlayerImplInternal playerImpl = (ExoPlayerImplInternal) first;
                    io.bidmachine.media3.exoplayer.PlayerMessage message = (io.bidmachine.media3.exoplayer.PlayerMessage) second;

                    ExoPlayerImplInternal.c(playerImpl, message);
                    break;
                }
                case 4: {
                    io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp firebaseApp = (io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) first;
                    GeneratedAndroidFirebaseFirestore.Result result = (GeneratedAndroidFirebaseFirestore.Result) second;

                    FlutterFirebaseFirestorePlugin.E(firebaseApp, result);
                    break;
                }
                case 5: {
                    PendingDelivery delivery = (PendingDelivery) first;
                    PendingDelivery.deliver(delivery, second);

                    break;
                }
                case 6: {
                    androidx.camera.core.impl.w_2 config = (androidx.camera.core.impl.w_2) second;
                    ((androidx.camera.core.impl.w_2.d_2) first).a(config);

                    break;
                }
                case 7: {
                    // For example, a call named "foo" gives the message "foo not impl!", with
                    // error code "not impl!!!" and empty details.
                    String message = ((MethodCall) second).method + " not impl!";
                    ((MethodChannel.Result) first).error("not impl!!!", message, "");

                    break;
                }
                case 8: {
                    CameraAvailability.CallbackRelay cb=(CameraAvailability.CallbackRelay) first;
                    // The string in second is passed to the relay's callback as an unavailability
                    // notice.
                    cb.callback.onCameraUnavailable((String) second);

                    break;
                }
                default: {
                    com.inmobi.media.k_2 task = (com.inmobi.media.k_2) first;

                    d1_2.b(task, (String) second);

                    break;
                }
            }
        } catch (Throwable th2) {
            // The helper always throws first, so this statement only ends the catch block for the
            // type checker.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at runtime, so the caught throwable is rethrown as the
        // same object.
        throw (T) thrown;
    }
}
