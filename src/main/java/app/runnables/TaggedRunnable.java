/*
 * Wraps one of thirteen deferred actions in a Runnable, chosen by kind and applied to target after
 * a cast to that branch's type. Most branches forward to one call. Three do their own work: kind 0
 * fails a callback future because the renderer is not ready, kind 10 marks a stream Healthy when
 * its check passes, and kind 11 answers a method-channel call with an error map.
 */
package app.runnables;

import android.view.View;

import com.applovin.impl.t1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.y5_2;
import com.renlarix.sdk.internal.AdRefresher;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import futures.CallbackFuture;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import storage.LocalStore;
import stream.StreamState;

public final class TaggedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Parameters are in the order target then kind.
     */
    public TaggedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which deferred action runs against target
        switch (kind) {
            case 0: {
                // The snapshot request is failed at once rather than retried, so the caller's
                // future completes exceptionally.
                Exception error = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                ((CallbackFuture.Completer) target).setException(error);
                break;
            }
            case 1: {
                t1_2 manager = (t1_2) target;
                t1_2.I(manager);
                break;
            }
            case 2: {
                AdRefresher adRefresher = (AdRefresher) target;
                AdRefresher.a(adRefresher);
                break;
            }
            case 3: {
                ExpirationBasedDnsResourceCache cache = (ExpirationBasedDnsResourceCache) target;
                ExpirationBasedDnsResourceCache.a(cache);
                break;
            }
            case 4: {
                View view = (View) target;
                OMImageViewabilityTracker.a(view);
                break;
            }
            case 5: {
                BannerAdImpl ad = (BannerAdImpl) target;
                BannerAdImpl$adPlayCallback$1.c(ad);
                break;
            }
            case 6: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b adCallback = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b) target;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b.a(adCallback);
                break;
            }
            case 7: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                FlutterFirebaseCrashlyticsPlugin.c(taskCompletionSource);
                break;
            }
            case 8: {
                LocalStore localStore = (LocalStore) target;
                // This only starts the store's scheduler, and nothing here checks whether it is
                // already running.
                localStore.scheduler.start();
                break;
            }
            case 9: {
                MRAIDView view = (MRAIDView) target;
                MRAIDView.b(view);
                break;
            }
            case 10: {
                com.google.firebase.firestore.remote.a_2 stream = (com.google.firebase.firestore.remote.a_2) target;
                // The state becomes Healthy only when c() returns true; otherwise it keeps its
                // current value.
                if (stream.c()) {
                    stream.h = StreamState.Healthy;
                }
                break;
            }
            case 11: {
                MethodChannel.Result result = (MethodChannel.Result) target;
                // Failure is reported through success() with a map, not through error(), so the
                // receiver has to inspect the success key. The map uses statusCode -1 and the
                // message "Invalid URL".
                Map<String, Object> errorMap = MapsKt.mapOf(
                        new Pair<>("success", false),
                        new Pair<>("message", "Invalid URL"),
                        new Pair<>("statusCode", -1)
                );
                result.success(errorMap);
                break;
            }
            // Covers kind 12 and any larger or negative value.
            default: {
                y5_2 streamProxy = (y5_2) target;
                y5_2.z(streamProxy);
                break;
            }
        }
    }
}
