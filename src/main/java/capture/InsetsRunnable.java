/*
 * Packs one of six deferred actions into a single Runnable, chosen by kind. Kind 0, on the main
 * thread, either closes a captured image proxy whose request was released or hands the proxy to
 * the session's executor. The default kind reads the display cutout's safe insets from a plugin's
 * activity and returns them to Flutter as a map of doubles. The other kinds pass both objects to
 * static helpers. The whole switch sits in a try block, so any throwable, checked or not, escapes
 * run() unchanged through rethrowUnchecked.
 */
package capture;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.Map;

import kotlin.Pair;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

import threading.ThreadChecks;

import util.Checks;

import display.DisplayPlugin;

import futures.PendingResult;

public final class InsetsRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InsetsRunnable(int i, Object a, Object b) {
        this.kind=i;
        this.first=a;
        this.second=b;
    }

    @Override public final void run() {
        try {
            switch (kind) {
                case 0: {
                    ProcessingRequest request=(ProcessingRequest)first;

                    CaptureCoordinator callbacks = request.callbacks;

                    // The released flag and the capture future are main-thread state, so the
                    // thread is checked first.
                    ThreadChecks.checkMainThread();
                    androidx.camera.core.e_2 imageProxy=(androidx.camera.core.e_2)second;
                    if (callbacks.released) {
                        // if the ProcessingRequest is aborted, close the image.
                        imageProxy.close();
                        break;
                    }
                    // This is the same ordering rule as the error path: a final image is accepted
                    // only once the capture future has completed.
                    Checks.checkState(callbacks.captureFuture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    callbacks.tryComplete();
                    CaptureSession captureSession = callbacks.session;
                    // Ownership of the image proxy passes to ActionTask kind 0 on the session
                    // executor; this branch closes it only when the request is released.
                    captureSession.getExecutor().execute(new ActionTask(0,captureSession,imageProxy));

                    break;
                }
                case 1: {
                    com.applovin.impl.sdk.j_2 niCtrl=(com.applovin.impl.sdk.j_2)first;

                    com.applovin.impl.sdk.j_2.n(niCtrl, (String)second);

                    break;
                }
                case 2: {
                    MRAIDNativeFeatureProvider provider=(MRAIDNativeFeatureProvider)first;

                    MRAIDNativeFeatureProvider.b(provider, (String)second);
                    break;
                }
                case 3: {
                    SimpleBasePlayer simpleBasePlayer=(SimpleBasePlayer)first;
                    PendingResult pendingResult = (PendingResult) second;

                    SimpleBasePlayer.j(simpleBasePlayer,pendingResult);

                    break;
                }
                case 4: {
                    GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app=(GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp)first;
                    GeneratedAndroidFirebaseFirestore.Result result=(GeneratedAndroidFirebaseFirestore.Result)second;

                    FlutterFirebaseFirestorePlugin.A(app,result);

                    break;
                }
                default: {
                    DisplayPlugin plugin=(DisplayPlugin)this.first;

                    Rect cutoutInsets;
                    // DisplayCutout exists only from API 28, so older devices report zero insets
                    // on every side.
                    if (Build.VERSION.SDK_INT >= 28) {
                        Activity mActivity = plugin.activity;
                        // A null anywhere in the chain from activity to window, decor view and
                        // root insets gives a null cutout rather than an exception, since root
                        // insets can be null before the view is attached.
                        DisplayCutout cutout = (mActivity == null || mActivity.getWindow() == null || mActivity.getWindow().getDecorView() == null || mActivity.getWindow().getDecorView().getRootWindowInsets() == null) ? null : mActivity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                        // With no cutout the Rect is empty, so all four insets become 0.
                        cutoutInsets = cutout == null ? new Rect() : new Rect(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                    } else {
                        cutoutInsets = new Rect();
                    }
                    Log.d("PDC", "cutoutInsets:" + cutoutInsets);
                    // Each inset, in pixels, is converted to a double under the keys top, bottom,
                    // left and right; for example, a 96-pixel top cutout gives top=96.0 and 0.0
                    // for the rest.
                    Map<String, ?> insets =  kotlin.collections.M_2.g(
                            new Pair<String, Double>("top", (double) cutoutInsets.top),
                            new Pair<String, Double>("bottom", (double) cutoutInsets.bottom),
                            new Pair<String, Double>("left", (double) cutoutInsets.left),
                            new Pair<String, Double>("right", (double) cutoutInsets.right));
                    MethodChannel.Result r=(MethodChannel.Result)second;
                    // The map of insets is the success value of the Flutter call.
                    r.success(insets);

                    break;
                }
            }
        } catch (Throwable th2) {
            // The helper throws before it can return, so this throw statement never runs; it only
            // ends the branch for the Java type checker.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check, and a checked exception can leave run()
        // even though run() declares none.
        throw (T) thrown;
    }
}
