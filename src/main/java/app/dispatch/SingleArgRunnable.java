/*
 * A one-argument Runnable that forwards its stored object, cast to the type each branch expects,
 * to one of six static calls chosen by id. Ids 0 to 4 have their own cases. Any other id,
 * including a negative one, runs FlutterFirebaseCrashlyticsPlugin.a with the object as a
 * TaskCompletionSource, so a mismatched id and object show up as a ClassCastException at run time.
 */
package app.dispatch;

import com.applovin.impl.adview.a_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.C0_2;
import com.inmobi.media.b7_2;

import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

public final class SingleArgRunnable implements Runnable {
    public final Object first;
    public final int id;

    public SingleArgRunnable(Object first, int id) {
        this.id = id;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                b7_2.a((b7_2) this.first);
                return;
            case 1:
                com.inmobi.media.v0_2.a((C0_2) this.first);
                return;
            case 2:
                a_2.u((a_2) this.first);
                return;
            case 3:
                DefaultAudioSink.c((DefaultAudioSink) this.first);
                return;
            case 4:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.first);
                return;
            default:
                FlutterFirebaseCrashlyticsPlugin.a((TaskCompletionSource) this.first);
                return;
        }
    }
}
