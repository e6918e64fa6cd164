/*
 * One adapter class implements six unrelated callback interfaces, so a single type can act as a
 * macro entry mapper, a lazy value, a consent-form failure listener, a message-channel handler, a
 * web-message listener and a task continuation. Each interface method casts target to the type
 * that method needs and forwards the call to it. Only get and onMessage read type. Whoever
 * creates an instance must match target and type to the interface it is used through, since a
 * mismatch fails with ClassCastException only when the callback fires.
 */
package app.wiring;

import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCameraSelector;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.Map;

import webmessage.WebMessageBridge;
import webmessage.WebMessagePort;
import webmessage.WebMessageReply;

/**
 * Shared callback whose behaviour depends on {@code type}; {@code target} is the object the call is forwarded to.
 */
public final class CallbackDispatcher implements BiFunction, UserMessagingPlatform.OnConsentFormLoadFailureListener, SuccessContinuation, WebMessageBridge.Listener, LazyValue, BasicMessageChannel.MessageHandler {
    /**
     * Read only by get and onMessage; the other callbacks ignore it, so apply always forwards to
     * MacroInjector.a whatever type holds.
     */
    public final int type;
    /**
     * Stored untyped and cast anew in each callback, so its runtime class is checked only when a
     * call arrives.
     */
    public final Object target;

    public CallbackDispatcher(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(final Object param, final Object param2) {
        // param must be a Map.Entry and param2 a String; whatever MacroInjector.a returns is
        // passed back unchanged.
        return MacroInjector.a((MacroInjector) target, (Map.Entry) param, (String) param2);
    }

    @Override
    public Object get() {
        // Type 4 treats target as a BMError; any other type treats it as an InternalAd, so a
        // BMError target with type 5 throws ClassCastException.
        switch (type) {
            case 4:
                return io.bidmachine.w_2.b((BMError) (target));
            default:
                return io.bidmachine.ads.networks.gam_dynamic.c_2.b((InternalAd) (target));
        }
    }

    @Override
    public void onConsentFormLoadFailure(final FormError formError) {
        // The form error is forwarded unchanged together with the ConsentRequest held in target.
        GdprHelper.f((ConsentRequest) (target), formError);
    }

    @Override
    public void onMessage(final Object param, final BasicMessageChannel.Reply reply) {
        // Types 6, 7, 8 and 9 each go to the host API handler named in their case, and every other
        // type goes to the web view handler. Each branch returns right after forwarding, so
        // exactly one handler receives the message and its reply.
        switch (type) {
            case 6:
                GeneratedCameraXLibrary.ImageProxyHostApi.b((GeneratedCameraXLibrary.ImageProxyHostApi) (target), param, reply);
                return;
            case 7:
                ((PigeonApiCameraSelector.Companion) null).c((PigeonApiCameraSelector) (target), param, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.f((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi) (target), param, reply);
                return;
            case 9:
                SharedPreferencesAsyncApi.Companion.m((SharedPreferencesAsyncApi) (target), param, reply);
                return;
            default:
                ((PigeonApiWebView.Companion) null).e((PigeonApiWebView) (target), param, reply);
                return;
        }
    }

    @Override
    public void onPostMessage(final WebView webView, final WebMessagePort messagePort, final Uri uri, final boolean b, final WebMessageReply messageReply) {
        ((WebViewBridgeInterface) target).onHandleCallback(webView, messagePort, uri, b, messageReply);
    }

    @Override
    public Task then(final Object item) {
        // The incoming item is ignored; the task is already complete with target as its result, so
        // the continuation chain resumes without waiting.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) (target));
    }
}
