/*
 * Runnable that runs one of several fixed callbacks. The integer kind chosen at construction
 * decides which one runs, and the target and argument are cast to the types that branch expects.
 * Kind 0 is the delivery step for ObservableLiveData: each wrapper's onChanged builds one of these
 * tasks and hands it to the observer's executor. The other kinds forward the pair to static helper
 * methods of the imported ad, media and plugin libraries. The task holds no state beyond its three
 * final fields, so it runs the same way every time it is executed.
 */
package app.async;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 4 falls through to the default branch, so an unexpected kind is
        // not rejected but runs the last callback.
        switch (kind) {
            case 0:
                {
                    ObservableLiveData.ObserverWrapper wrapper = (ObservableLiveData.ObserverWrapper) this.target;
                    // Only deliver to observers that have not been replaced or removed.
                    if (wrapper.active.get()) {
                        ObservableLiveData.Result result = (ObservableLiveData.Result) this.arg;
                        // The getClass call throws NullPointerException if the queued result is
                        // null, before value is read from it.
                        result.getClass();
                        VastRenderDefaults.Value value = result.value;
                        wrapper.observer.onValue(value);
                    }
                    return;
                }
            case 1:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b) this.target,
                        (LoadAdError) this.arg);
                return;
            case 2:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.arg);
                return;
            case 3:
                DownloadService.b.a((DownloadService.b) this.target, (DownloadService) this.arg);
                return;
            case 4:
                {
                    TaskCompletionSource taskSource = (TaskCompletionSource) this.arg;
                    FlutterFirebasePerformancePlugin.f((FlutterFirebasePerformancePlugin) this.target, taskSource);
                    return;
                }
            default:
                y5_2.y((y5_2) this.target, (AdMetaInfo) this.arg);
                return;
        }
    }
}
