/*
 * Bundles many unrelated callback interfaces in one class whose single obj field is the target of
 * every forwarded call. Each method casts obj to its own expected type, so an instance fits only
 * the interface it was built for. Flutter message handling branches on tag across six channel
 * handlers. The consent, image request, close, media3 listener, reply and task methods ignore tag.
 * Calls are forwarded synchronously and any result returns straight to the caller.
 */
package app.callbacks4;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.z_2;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraSelector;
import io.flutter.plugins.camerax.PigeonApiRecording;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.List;

import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.views.CloseableContainer;

public final class TaggedMultiCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, ImageRequest.Callback, LazyValue, ListenerSet.Event, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, OnCompleteListener, CloseableContainer.OnCloseListener {
    // Selects which target the shared callback methods dispatch to.
    public final int tag;

    /**
     * Its runtime type decides which interface method can run without a ClassCastException; for
     * example, invoke needs a List while onClose needs a HyBidRewardedActivity.
     */
    public final Object obj;

    public TaggedMultiCallback(Object obj, int tag) {
        this.tag = tag;
        this.obj = obj;
    }

    @Override
    public void onMessage(Object arg1, BasicMessageChannel.Reply arg2) {

        // Tags 5, 6, 8, 9 and 10 pick the CameraX selector, recording, Firebase app, async
        // SharedPreferences and cookie manager handlers; all remaining tags, such as 0 or 7, fall
        // to PigeonApiWebView.Companion.f.
        switch (this.tag) {
            case 5:
                PigeonApiCameraSelector.Companion.b(((PigeonApiCameraSelector) obj), arg1, arg2);
                return;
            case 8:
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(((GeneratedAndroidFirebaseCore.FirebaseAppHostApi) obj), arg1, arg2);
                return;
            case 10:
                PigeonApiCookieManager.Companion.e(((PigeonApiCookieManager) obj), arg1, arg2);
                return;
            case 6:
                PigeonApiRecording.Companion.b(((PigeonApiRecording) obj), arg1, arg2);
                return;
            case 9:
                SharedPreferencesAsyncApi.Companion.d(((SharedPreferencesAsyncApi) obj), arg1, arg2);
                return;
            default:
                PigeonApiWebView.Companion.f(((PigeonApiWebView) obj), arg1, arg2);
                return;

        }
    }

    /**
     * Ignores tag and always reads obj as a String.
     */
    @Override
    public Object get() {
        return VisibilityTrackerImpl.f(((String) obj));
    }

    @Override
    public void reply(Object arg1) {
        // The reply value is passed on to ImageProxyFlutterApi.a, with obj cast to that API's
        // Reply type.
        GeneratedCameraXLibrary.ImageProxyFlutterApi.a(((GeneratedCameraXLibrary.ImageProxyFlutterApi.Reply) obj), arg1);
    }

    /**
     * Runs when an image request completes; the response goes to ProfilePictureView.a with obj as
     * the view.
     */
    @Override
    public void onCompleted(ImageResponse response) {
        ProfilePictureView.a(((ProfilePictureView) obj), response);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // Consent update errors go to GdprHelper.c with obj as the ConsentRequest.
        GdprHelper.c(((ConsentRequest) obj), error);
    }

    /**
     * On close, calls closeButtonClicked on obj as a HyBidRewardedActivity.
     */
    @Override
    public void onClose() {
        ((HyBidRewardedActivity) obj).closeButtonClicked();
    }

    /**
     * Here obj is a List, passed with each Player.Listener to z_2.d_2.g.
     */
    @Override
    public void invoke(Object arg1) {
        z_2.d_2.g(((List) obj), ((Player.Listener) arg1));
    }

    /**
     * The completed Task and obj, cast to a Firebase auth VoidResult, are passed together to
     * FlutterFirebaseAuthPlugin.P.
     */
    @Override
    public void onComplete(Task arg1) {
        FlutterFirebaseAuthPlugin.P(((GeneratedAndroidFirebaseAuth.VoidResult) obj), arg1);
    }
}
