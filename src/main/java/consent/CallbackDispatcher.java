/*
 * Bridges three callback interfaces to static handlers by casting one stored target object to the
 * type each handler expects. The consent-form failure callback and invoke ignore kind and always
 * take the same route, while onMessage picks a handler by kind. The caller must pair each kind
 * with a target of the matching type, because every cast happens only when a callback actually
 * fires.
 */
package consent;

import observers.ObserverMapper;

import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.u_2;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.videoplayer.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

/**
 * Передаёт обратные вызовы сохранённой цели; вид обработки выбирается по kind.
 */
public final class CallbackDispatcher implements
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ObserverMapper.Event,
        BasicMessageChannel.MessageHandler
{
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    public final void onConsentFormLoadFailure(FormError formError) {
        GdprHelper.onFormLoadFailed((ConsentRequest) target, formError);
    }

    /**
     * Reads field P from the outer instance of the target and passes it to the received listener;
     * kind is not checked here.
     */
    public final void invoke(Object o) {
        ((u_2.c_2)o).onMediaMetadataChanged(((j_2.b)target).this$0.P);
    }

    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 2 to 5 have their own handlers; every other value, including 0, 1 and anything
        // above 5, goes to the default branch.
        switch(kind) {
            case 2 -> {
                FirebaseAnalyticsHostApi.Companion.v((FirebaseAnalyticsHostApi) target, message, reply);
            }
            case 3 -> {
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.a((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, message, reply);
            }
            case 4 -> {
                Messages.VideoPlayerInstanceApi.d((Messages.VideoPlayerInstanceApi) target, message, reply);
            }
            case 5 -> {
                ((PigeonApiSslCertificate.Companion) null).c((PigeonApiSslCertificate) target, message, reply);
            }
            default -> {
                ((PigeonApiWebView.Companion) null).p((PigeonApiWebView) target, message, reply);
            }
        }
    }
}
