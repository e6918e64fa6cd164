/*
 * Adapts one stored target to seven callback interfaces, casting the target to whatever type each
 * callback needs. A second constructor builds the delivery form used by invoke with kind 1,
 * pairing a message with a receiver that arrives later as the argument. kind matters only in
 * onMessage and invoke; the other callbacks ignore it.
 */
package consent;

import observers.ObserverMapper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import dispatch.Receiver;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiMeteringPointFactory;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import payload.Message;

import playback.PlayerEvents;

import listeners.ListenerRegistry;

/**
 * Передаёт обратные вызовы сохранённой цели; вид обработки выбирается по kind.
 */
public final class MultiCallbackAdapter implements
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ObserverMapper.Event,
        LazyValue,
        ListenerSet.Event,
        ListenerRegistry.ProgressHandler,
        BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;

    /**
     * The source argument is not stored; only the message is kept, and kind is fixed at 1 so that
     * invoke hands the message to a Receiver.
     */
    public MultiCallbackAdapter(Receiver.Source source, Message message) {
        kind = 1;
        target = message;
    }

    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 5, 6 and 7 have dedicated handlers; any other kind goes to the default branch.
        switch (kind) {
            case 5 -> {
                ((PigeonApiMeteringPointFactory.Companion) null).a((PigeonApiMeteringPointFactory) target, message, reply);
            }
            case 6 -> {
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.b((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, message, reply);
            }
            case 7 -> {
                ((PigeonApiSslCertificate.Companion) null).b((PigeonApiSslCertificate) target, message, reply);
            }
            default -> {
                ((PigeonApiWebView.Companion) null).n((PigeonApiWebView) target, message, reply);
            }
        }
    }

    /**
     * Computes the value on each call by passing the target to a static helper; this method keeps
     * no result of its own.
     */
    public final Object get() {
        return NetworkRegistry.b.a((NetworkAdapter) target);
    }

    public final void invoke(Object o) {
        // Arrow cases never fall through, so the default placed before case 3 does not catch kind
        // 3; kinds other than 1 and 3 read field L from the outer instance of the target.
        switch (kind) {
            case 1 -> {
                ((Receiver) o).receive((Message) target);
            }
            default -> {
                ((PlayerEvents.Listener)o).onMediaMetadataChanged(((androidx.media3.exoplayer.e_2.b)target).this$0.L);
            }
            case 3 -> {
                SimpleBasePlayer.q((SimpleBasePlayer.State) target, (Player.Listener) o);
            }
        }
    }

    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        GdprHelper.onFormLoaded((ConsentRequest) target, consentForm);
    }

    /**
     * Forwards the reply value together with the stored target to a static handler.
     */
    public final void reply(Object o) {
        GeneratedCameraXLibrary.CameraStateErrorFlutterApi.a((GeneratedCameraXLibrary.CameraStateErrorFlutterApi.Reply) target, o);
    }

    public MultiCallbackAdapter(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }
}
