/*
 * Holds a kind and three objects, and when run it casts them for that kind and performs one
 * three-object step. Kind 0 streams one chunk of response bytes to Dart for a request. Kind 1
 * records an RTSP response on its session before calling outer.i(). The rest forward to library
 * helpers; kinds 5 and above reach the Firebase core branch.
 */
package app.doh.warmup;

import app.network.ElmeBexAdapterPlugin;
import app.network.FlutterRequestArgs;
import com.applovin.impl.y7_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import io.bidmachine.media3.common.util.Util;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.instances.AdSdkSingleton;

// Runs one of several deferred three-argument actions, chosen by kind.
public final class DataEventRunnable implements Runnable {

    /**
     * The field names fit kind 0 only. For other kinds they simply hold the first, second and
     * third values, cast positionally in run.
     */
    public final int kind;
    public final Object plugin;
    public final Object request;
    public final Object data;

    public DataEventRunnable(Object plugin, Object request, Object data, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.request = request;
        this.data = data;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ElmeBexAdapterPlugin pluginRef = (ElmeBexAdapterPlugin) this.plugin;
                FlutterRequestArgs requestArgs = (FlutterRequestArgs) this.request;
                byte[] bytes = (byte[]) this.data;
                EventChannel.EventSink sink = pluginRef.eventSink;
                // When no sink is set, this chunk is lost. It is not buffered for a later
                // listener.
                if (sink != null) {
                    // Each chunk event carries the requestId so the Dart side can route it to the
                    // right stream. The byte array is passed as is.
                    Map<String, Object> event = MapsKt.mapOf(
                            new Pair<String, Object>("requestId", requestArgs.requestId),
                            new Pair<String, Object>("type", "data"),
                            new Pair<String, Object>("data", bytes)
                    );
                    sink.success(event);
                }
                return;
            case 1:
                androidx.media3.exoplayer.rtsp.b session = (androidx.media3.exoplayer.rtsp.b) this.plugin;
                String value = (String) this.request;
                androidx.media3.exoplayer.rtsp.a_2 response = (androidx.media3.exoplayer.rtsp.a_2) this.data;
                // The holder is reached through session.c.b. Its c is set to the string first, so
                // it is updated even when the response has no body.
                androidx.media3.exoplayer.rtsp.f_2.c_2 holder = (androidx.media3.exoplayer.rtsp.f_2.c_2) session.c.b;
                androidx.media3.exoplayer.rtsp.f_2 outer = holder.this$0;
                holder.c = value;
                androidx.media3.exoplayer.rtsp.g_2.a_2 responseBody = response.g();
                // Only a non-null body from response.g() is stored, keyed by the int from
                // response.a() in owner.i.c, with outer.v set to true.
                if (responseBody != null) {
                    androidx.media3.exoplayer.rtsp.d_2 owner = outer.d;
                    int code = response.a();
                    owner.i.c.put(code, responseBody);
                    outer.v = true;
                }
                // outer.i() runs whether or not a body was found. When one was, it runs after v is
                // already true.
                outer.i();
                break;
            case 2:
                y7_2.f((y7_2) this.plugin, (com.applovin.impl.sdk.network.e_2) this.request, (AppLovinPostbackListener) this.data);
                break;
            case 3:
                SdkProperties.a((IUnityAdsInitializationListener) this.plugin, (UnityAds.UnityAdsInitializationError) this.request, (String) this.data);
                break;
            case 4:
                Util.d((concurrent.FutureTask) this.plugin, (concurrent.ResultHolder) this.request, (concurrent.Callback) this.data);
                break;
            // Kinds 5 and above all take this branch.
            default:
                FlutterFirebaseCorePlugin.n((FlutterFirebaseCorePlugin) this.plugin, (AdSdkSingleton) this.request, (TaskCompletionSource) this.data);
                break;
        }

    }
}
