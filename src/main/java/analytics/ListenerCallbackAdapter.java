/*
 * One object serves many unrelated callback interfaces. Each method casts target, and usually its
 * argument, to the types its callback needs and passes them on, so an instance only works for
 * callbacks matching its target; a mismatch throws ClassCastException. type picks a branch in
 * invoke, onComplete and onMessage and is ignored elsewhere. The analytics path runs through
 * onAnalyticsConnectorAvailable, which registers an AnalyticsEventListener and then wires it and
 * the AnalyticsConnectorHolder to new listeners.
 */
package analytics;

import remoteconfig.RemoteConfigRequest;
import remoteconfig.RemoteConfigSource;

import android.util.Log;

import com.applovin.impl.y4_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.renlarix.sdk.ad.rendering.ExtendedController;
import com.renlarix.sdk.mraid.MraidAdRenderer;

import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.App;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.CrashlyticsLogger;

import playerapi.PlayerApi;

import sdk.SdkInitializer;

/** Adapter class to support different callback types. */
public final class ListenerCallbackAdapter
    implements deferral.Deferred.Handler,
            callbacks.ListChangeListener,
            remoteconfig.RemoteConfigListener,
            ExtendedController.AdCloseListener,
            Executable,
            ListenerSet.Event,
        BasicMessageChannel.MessageHandler,
        OnCompleteListener,
        SdkInitializer.SdkInitializerListener {
    /**
     * Branch selector: invoke treats 5 specially, onComplete treats 7 and onMessage treats 6.
     * Every other value, including the 0 passed by AnalyticsConnectorHolder, takes the default
     * branch.
     */
    public final int type;
    public final Object target;

    public ListenerCallbackAdapter(
            Object target,
            int type
    ) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object transform(Object instance) {
        return com.applovin.impl.sdk.ad.b.F((com.applovin.impl.sdk.ad.b) target, (y4_2) instance);
    }

    @Override
    public void onAnalyticsConnectorAvailable(deferral.Provider analyticsConnector) {
        // On this path target must be the AnalyticsConnectorHolder that created the adapter;
        // getClass fails with NullPointerException on a null target before anything is registered.
        final AnalyticsConnectorHolder holder = (AnalyticsConnectorHolder) target;
        holder.getClass();
        CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        analyticsapi.AnalyticsConnector connector = (analyticsapi.AnalyticsConnector) analyticsConnector.get();
        // The proxy is used only if registration succeeds, as the backing logger of the
        // BlockingAnalyticsLogger.
        events.OriginAnalyticsLogger analyticsConnectorProxy = new events.OriginAnalyticsLogger(connector);
        AnalyticsEventListener analyticsEventListener = new AnalyticsEventListener();
        // A null handle counts as failure. The "clx" origin matches AnalyticsEventListener's
        // routing, which sends events whose params carry "_o" equal to "clx" to
        // crashlyticsListener.
        analyticsapi.ListenerHandle registered = connector.registerListener("clx", analyticsEventListener);
        if (registered == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                        "FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null
                );
            }
            // Second attempt under the "crash" origin; success here still counts as registered but
            // logs a warning.
            registered = connector.registerListener("crash", analyticsEventListener);
            if (registered != null) {
                Log.w(
                        "FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null
                );
            }
        }
        if (registered != null) {
            logger.debug("Registered Firebase Analytics listener.");
            events.BreadcrumbReceiver listener = new events.BreadcrumbReceiver();
            events.BlockingAnalyticsLogger notifier = new events.BlockingAnalyticsLogger(analyticsConnectorProxy, TimeUnit.MILLISECONDS);
            // This is the same monitor that TaskCallbackAdapter.registerHandler takes. A handler
            // registered concurrently therefore either lands in pendingListeners before this
            // replay or goes straight to the new receiver after the swap.
            synchronized (holder) {
                for (breadcrumbs.EventHandler event : holder.pendingListeners) {
                    listener.registerHandler(event);
                }
                // Until these assignments, AnalyticsEventListener's fields are null, so any events
                // dispatched earlier are dropped by its null check.
                analyticsEventListener.fallbackListener = listener;
                analyticsEventListener.crashlyticsListener = notifier;
                // The volatile writes publish the new source and logger to readers that skip the
                // lock, such as MessageCallbackAdapter.handleBundle.
                holder.analyticsConnector = listener;
                holder.analyticsListener = notifier;
            }
        } else {
            // Reached when both origins returned null; the holder keeps its placeholder source and
            // unavailable logger.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void execute(Object s) {
        ((App.Builder) target).setFmwname((String) s);
    }

    @Override
    public Object resolveToken(RemoteConfigRequest request) {
        return FirebaseMessagingRegistrar.a((RemoteConfigSource) target, request);
    }

    @Override
    public void invoke(Object o) {
        // Type 5 needs a SimpleBasePlayer.State target and a Player.Listener argument. Any other
        // type needs a List target, which is handed to the listener's onCues.
        switch (type) {
            case 5: {
                final Player.Listener l = (Player.Listener) o;
                final SimpleBasePlayer.State o2 = (SimpleBasePlayer.State) target;
                SimpleBasePlayer.A(o2, l);
                break;
            }
            default: {
                final PlayerApi.Listener l = (PlayerApi.Listener) o;
                final List cues = (List) target;
                l.onCues(cues);
                break;
            }
        }
    }

    @Override
    public void onAdClosed() {
        MraidAdRenderer.d((MraidAdRenderer) target);
    }

    @Override
    public void onComplete(Task task) {
        // Type 7 expects a GeneratedAndroidFirebaseAuth.VoidResult target; any other type expects
        // a MethodChannel.Result.
        switch (type) {
            case 7:
                FlutterFirebaseMultiFactor.j(
                        (GeneratedAndroidFirebaseAuth.VoidResult) target,
                        task
                );
                break;
            default:
                FirebaseRemoteConfigPlugin.b(
                        (MethodChannel.Result) target,
                        task
                );
                break;
        }
    }

    @Override
    public void onMessage(
            Object message,
            BasicMessageChannel.Reply reply
    ) {
        // Type 6 routes the message to a FirebaseAnalyticsHostApi target; any other type routes it
        // to SharedPreferencesAsyncApi.
        switch (type) {
            case 6:
                FirebaseAnalyticsHostApi.Companion.g(
                (FirebaseAnalyticsHostApi) target,
                    message,
                        reply
                );
                break;
            default:
                SharedPreferencesAsyncApi.Companion.a(
                        (SharedPreferencesAsyncApi) target,
                        message,
                        reply
                );
                break;
        }
    }
}
