/*
 * Adapts one stored target object to many callback interfaces, so a single instance can be
 * registered with the consent SDK, BidMachine lazy values, media3 listener sets, Flutter message
 * channels or Play services tasks. Each interface method casts obj to the type its target expects
 * and forwards the call arguments unchanged. Only onMessage and get read tag; every other method
 * ignores it. So obj must match the one role the instance is registered for.
 */
package app.callbacks4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import entries.Entry;

import guru.core.consent.gdpr.ConsentManager;
import guru.core.consent.gdpr.ConsentRequest;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.z_2;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraIntegerRange;
import io.flutter.plugins.camerax.PigeonApiRecording;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

import requests.RequestInfo;

public final class TaggedCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, LazyValue, ListenerSet.Event, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, OnCompleteListener, RequestInfo {
    // Selects which target the shared callback methods dispatch to.
    public final int tag;

    /**
     * Receiver or argument for the forwarded call; its runtime type must fit the cast in whichever
     * method is invoked, or a ClassCastException is thrown there.
     */
    public final Object obj;

    public TaggedCallback(Object obj, int tag) {
        this.tag = tag;
        this.obj = obj;
    }

    @Override
    public void onMessage(Object arg1, BasicMessageChannel.Reply arg2) {

        // Tags 4, 5 and 8 route to the CameraX image capture, camera integer range and
        // SharedPreferences handlers; any other value, for example 0, reaches
        // PigeonApiWebView.Companion.t.
        switch (this.tag) {
            case 4:
                GeneratedCameraXLibrary.ImageCaptureHostApi.a(((GeneratedCameraXLibrary.ImageCaptureHostApi) obj), arg1, arg2);
                return;
            case 5:
                PigeonApiCameraIntegerRange.Companion.a(((PigeonApiCameraIntegerRange) obj), arg1, arg2);
                return;
            case 8:
                Messages.SharedPreferencesApi.a(((Messages.SharedPreferencesApi) obj), arg1, arg2);
                return;
            default:
                PigeonApiWebView.Companion.t(((PigeonApiWebView) obj), arg1, arg2);
                return;

        }
    }

    @Override
    public Object get() {
        // Tag 1 reads obj as a String for VisibilityTrackerImpl.d; every other tag expects a
        // VideoPlayerActivity.
        switch (this.tag) {
            case 1:
                return VisibilityTrackerImpl.d(((String) obj));
            default:
                return VideoPlayerActivity.a(((VideoPlayerActivity) obj));
        }
    }

    /**
     * Failed consent info updates pass obj as the ConsentRequest, together with the FormError, to
     * ConsentManager.c.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ConsentManager.c(((ConsentRequest) obj), error);
    }

    /**
     * Each Entry is handed to c on obj, which must be a com.google.common.collect.g_2.a_2.
     */
    @Override
    public void accept(Object arg1) {
        ((com.google.common.collect.g_2.a_2) obj).c(((Entry) arg1));
    }

    @Override
    public void reply(Object arg1) {
        PigeonApiRecording.a(arg1, ((Function1) obj));
    }

    @Override
    public void onComplete(Task arg1) {
        FlutterFirebaseAuthPlugin.z(((GeneratedAndroidFirebaseAuth.Result) obj), arg1);
    }

    @Override
    public void invoke(Object arg1) {
        z_2.d_2.h(((z_2.d_2) obj), ((Player.Listener) arg1));
    }
}
