/*
 * Lets one object serve as consent form loader, VAST tracking filter, insets listener, lazy value,
 * Flutter reply or message handler, and task listener. Each method casts the single obj field to
 * what its target expects and forwards the call unchanged. Only onMessage looks at tag. Because
 * the casts differ per method, an instance works only through the interface matching the obj it
 * was given.
 */
package app.callbacks4;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.unity3d.services.core.webview.WebView;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import insets.InsetsListener;
import insets.ViewInsets;

import io.bidmachine.TrackEventType;
import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.w_2;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

public final class TaggedFormCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, Predicate, InsetsListener, LazyValue, BasicMessageChannel.Reply, OnCompleteListener, BasicMessageChannel.MessageHandler {
    // Selects which target the shared callback methods dispatch to.
    public final int tag;

    public final Object obj;

    public TaggedFormCallback(Object obj, int tag) {
        this.tag = tag;
        this.obj = obj;
    }

    @Override
    public void onMessage(Object arg1, BasicMessageChannel.Reply arg2) {

        // Only tag 6 goes to the async SharedPreferences handler; every other tag, for example 0,
        // uses PigeonApiWebView.Companion.q.
        switch (this.tag) {
            case 6:
                SharedPreferencesAsyncApi.Companion.e(((SharedPreferencesAsyncApi) obj), arg1, arg2);
                return;
            default:
                PigeonApiWebView.Companion.q(((PigeonApiWebView) obj), arg1, arg2);
                return;

        }
    }

    /**
     * The returned insets are whatever WebView.a computes from the view and incoming insets, with
     * obj as the Unity WebView.
     */
    @Override
    public ViewInsets applyInsets(View v, ViewInsets insets) {
        return WebView.a(((WebView) obj), v, insets);
    }

    @Override
    public Object get() {
        // Ignores tag; obj must be a TrackEventType, and the lazy value is what w_2.a returns for
        // it.
        return w_2.a(((TrackEventType) obj));
    }

    @Override
    public void reply(Object arg1) {
        GeneratedCameraXLibrary.JavaObjectFlutterApi.a(((GeneratedCameraXLibrary.JavaObjectFlutterApi.Reply) obj), arg1);
    }

    /**
     * Each Tracking item is kept or dropped according to VastEventTracker.b, with obj as the
     * tracker.
     */
    @Override
    public boolean test(Object arg1) {
        return VastEventTracker.b(((VastEventTracker) obj), ((Tracking) arg1));
    }

    /**
     * A loaded consent form goes to GdprHelper.g along with obj as the ConsentRequest.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        GdprHelper.g(((ConsentRequest) obj), form);
    }

    @Override
    public void onComplete(Task arg1) {
        FlutterFirebaseAuthPlugin.y(((GeneratedAndroidFirebaseAuth.Result) obj), arg1);
    }
}
