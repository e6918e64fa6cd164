/*
 * Routes consent form load failures, BidMachine lazy values, Flutter channel messages and replies,
 * and Play services task completions through one object that holds a single target. Both onMessage
 * and onComplete branch on tag, so the same tag number picks a target in each. The other methods
 * ignore tag. Every branch casts obj to a different type, so obj must fit the branch actually
 * reached, or a ClassCastException results.
 */
package app.callbacks4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraSize;
import io.flutter.plugins.camerax.PigeonApiResolutionSelector;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

public final class TaggedFormFailureCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener, LazyValue, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, OnCompleteListener {
    // Selects which target the shared callback methods dispatch to.
    public final int tag;

    public final Object obj;

    public TaggedFormFailureCallback(Object obj, int tag) {
        this.tag = tag;
        this.obj = obj;
    }

    @Override
    public void onMessage(Object arg1, BasicMessageChannel.Reply arg2) {

        // Tags 2, 3 and 7 select the CameraX Java object, camera size and download listener
        // handlers; other values, for example 5, fall to PigeonApiWebView.Companion.h.
        switch (this.tag) {
            case 2:
                GeneratedCameraXLibrary.JavaObjectHostApi.a(((GeneratedCameraXLibrary.JavaObjectHostApi) obj), arg1, arg2);
                return;
            case 3:
                PigeonApiCameraSize.Companion.a(((PigeonApiCameraSize) obj), arg1, arg2);
                return;
            case 7:
                PigeonApiDownloadListener.Companion.a(((PigeonApiDownloadListener) obj), arg1, arg2);
                return;
            default:
                PigeonApiWebView.Companion.h(((PigeonApiWebView) obj), arg1, arg2);
                return;
        }
    }

    @Override
    public Object get() {
        // Ignores tag; obj must be an AdRequest, and the value returned is whatever
        // BidMachineFetcher.b gives for it.
        return BidMachineFetcher.b(((AdRequest) obj));
    }

    @Override
    public void onComplete(Task arg1) {
        // Tag 5 expects a Firebase auth VoidResult; any other tag expects a MethodChannel.Result
        // handled by the performance plugin.
        switch (this.tag) {

            case 5:
                FlutterFirebaseAuthPlugin.K(((GeneratedAndroidFirebaseAuth.VoidResult) obj), arg1);
                return;
            default:
                FlutterFirebasePerformancePlugin.e(((MethodChannel.Result) obj), arg1);
                return;

        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        // Form load errors are handed to GdprHelper.e together with obj as the ConsentRequest.
        GdprHelper.e(((ConsentRequest) obj), error);
    }

    @Override
    public void reply(Object arg1) {
        // Unlike the other forwards, the reply message comes first and obj, as the Function1,
        // second.
        PigeonApiResolutionSelector.a(arg1, ((Function1) obj));
    }
}
