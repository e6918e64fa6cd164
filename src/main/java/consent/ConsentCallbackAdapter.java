/*
 * Adapts one stored target object to nine callback interfaces, so a single instance can be
 * registered wherever any of them is expected. Each method casts the target to the type its
 * interface needs and forwards the call to a handler. Only onMessage and invoke look at kind; the
 * other methods always take the same route, so kind matters only when the instance is used as a
 * message handler or an event.
 */
package consent;

import delivery.DeliveryContext;

import observers.ObserverMapper;

import sync.SyncGuard;

import results.ResultHandler;

import androidx.media3.common.Metadata;

import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.u_2;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import mapping.MappedValue;
import mapping.ValueMapper;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.offline.DownloadManager;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import playback.PlayerEvents;

import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import listeners.ListenerRegistry;

import scheduling.ContextInitializer;

/**
 * Передаёт обратные вызовы сохранённой цели; вид обработки выбирается по kind.
 */
public final class ConsentCallbackAdapter implements UserMessagingPlatform.OnConsentFormLoadFailureListener,
                SyncGuard.Section,
                ObserverMapper.Event,
                ResultHandler,
                ListenerSet.Event,
                RequirementsWatcher.Listener,
                ListenerRegistry.ProgressHandler,
                BrowserActivity.WebViewCloseListener,
                BasicMessageChannel.MessageHandler {
        /**
         * Shared by all callbacks; its runtime type must match the cast in whichever method is
         * actually called, or that call throws ClassCastException.
         */
        public final Object target;
        public final int kind;

        public ConsentCallbackAdapter(Object o, int kind) {
                this.kind = kind;
                this.target = o;
        }

        public final void onConsentFormLoadFailure(FormError formError) {
                GdprHelper.onFormLoadError((ConsentRequest) this.target, formError);
        }

        /**
         * Returns the input unchanged after casting it; calling getClass on the target throws
         * NullPointerException when the target is null, so a null target fails here.
         */
        public final Object apply(Object o) {
                MappedValue value = (MappedValue) o;
                ((ValueMapper)target).getClass();
                return value;
        }

        public final void onWebViewCloseRequested() {
                BrowserActivity.b((BrowserActivity) target);
        }

        public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
                DownloadManager.b((DownloadManager) target, requirementsWatcher, requirements);
        }

        public void onMessage(Object message, BasicMessageChannel.Reply reply) {
                // Kinds 6 and 7 select their own handlers; any other kind falls to the default.
                switch (kind) {
                        case 6 -> {GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.l((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, message, reply);
                        }
                        case 7 -> {((PigeonApiSslCertificate.Companion) null).d((PigeonApiSslCertificate) target, message, reply);
                        }
                        default -> {
                                ((PigeonApiWebView.Companion) null).i((PigeonApiWebView) target, message, reply);
                        }
                }
        }

        // Планирует каждый сохранённый контекст доставки.
        public final Object execute() {
                // Each context returned by the store is passed to the scheduler with the argument
                // 1, in the store's iteration order; an empty result schedules nothing, and the
                // method always returns null.
                ContextInitializer holder = (ContextInitializer) this.target;
                for (DeliveryContext context : holder.store.loadContexts()) {
                        holder.scheduler.schedule(context, 1);
                }
                return null;
        }

        public final void invoke(Object o) {
                // Kind 2 treats the target as the device info and the argument as the listener;
                // kind 4 passes the target state and the listener to a static helper; every other
                // kind delivers the target as metadata.
                switch (kind) {
                        case 2 -> {((u_2.c_2)o).onDeviceInfoChanged((h_2) target);
                        }
                        case 4 -> {SimpleBasePlayer.T((SimpleBasePlayer.State) target, (Player.Listener) o);
                        }
                        default -> {
                                ((PlayerEvents.Listener) o).onMetadata((Metadata) this.target);
                        }
                }
        }
}
