/*
 * Runs one deferred callback chosen by an int: run casts the two stored values to the types its
 * branch needs and performs that one action. Most branches hand target and argument to a static
 * method elsewhere. Branch 0 reports an exception to an event sink, and branch 3 does blocking
 * work itself and then completes a TaskCompletionSource. No type check happens at construction, so
 * a wrong value surfaces as a ClassCastException only inside run.
 */
package app.dispatch4;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.G_2;
import com.google.firebase.messaging.r_2;
import com.google.firebase.messaging.u_2;
import com.unity3d.services.store.core.api.Store;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

public final class CallbackRunner implements Runnable {

    /**
     * Selects the branch of run: 0 through 8 each have a case, and every other value, negatives
     * included, reaches default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventChannel.EventSink sink = ((StateStreamHandler) target).sink;
                // Without a sink at the moment run executes, the error is dropped rather than
                // queued.
                if (sink != null) {
                    Throwable error = (Exception) this.argument;
                    sink.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 1:
                AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) target, (p1_2) this.argument);
                return;
            case 2:
                OnDeviceProcessingManager.b((String) target, (AppEvent) this.argument);
                return;
            case 3: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource<Void> result = (TaskCompletionSource<Void>) this.argument;
                // Acts as a null check on target: a null throws from run before the try, so result
                // is never completed in that case.
                firebaseMessaging.getClass();
                try {
                    r_2 requestDeleteTokenStore = firebaseMessaging.d;
                    requestDeleteTokenStore.getClass();
                    Bundle params = new Bundle();
                    params.putString("delete", "1");
                    // Tasks.await blocks this thread until the request task finishes and rethrows
                    // its failure, so run must not execute on the main thread, and the stored
                    // entry below is removed only after the request succeeded.
                    Tasks.await(requestDeleteTokenStore.a(
                            requestDeleteTokenStore.c(u_2.b(requestDeleteTokenStore.a), "*", params)));
                    G_2 tokenStore = FirebaseMessaging.e(firebaseMessaging.c);
                    String appKey = firebaseMessaging.f();
                    String senderId = u_2.b(firebaseMessaging.a);
                    // Holds the tokenStore monitor while the key is built and removed, so the
                    // change does not interleave with other code synchronized on the same object.
                    synchronized (tokenStore) {
                        String key = G_2.a(appKey, senderId);
                        SharedPreferences.Editor editor = tokenStore.a.edit();
                        editor.remove(key);
                        editor.commit();
                    }
                    result.setResult(null);
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            case 4:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.c_2.a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.c_2) target,
                        (AdValue) this.argument);
                return;
            case 5: {
                Pair pair = (Pair) this.argument;
                MediaSourceList.a_2.d((MediaSourceList.a_2) target, pair);
                return;
            }
            case 6:
                AudioRendererEventListener.EventDispatcher.f(
                        (AudioRendererEventListener.EventDispatcher) target,
                        (Exception) this.argument);
                return;
            case 7: {
                TaskCompletionSource<Void> completionSource = (TaskCompletionSource<Void>) this.argument;
                FlutterFirebaseCrashlyticsPlugin.b((FlutterFirebaseCrashlyticsPlugin) this.target, completionSource);
                return;
            }
            case 8: {
                final MethodCall removeMethodCall = (MethodCall) this.target;
                final TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>) this.argument;
                FlutterFirebasePerformancePlugin.d(removeMethodCall, taskCompletionSource);
                return;
            }
            // Reached for any kind outside 0 to 8; target must be an Integer and argument a
            // String.
            default:
                Store.a((Integer) target, (String) this.argument);
        }
    }
}
