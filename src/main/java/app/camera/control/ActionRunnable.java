/*
 * Runnable holding a type code and one value; run casts the value and performs a single action
 * chosen by type. Type 0 is the camera completion step. It is added as a listener on the executor
 * after options are submitted, and it resolves the session's current completer. The other types
 * release resources or forward work, and some use atomic flags so they take effect only once.
 */
package app.camera.control;

import Da.L_2;

import Ob.s_2;

import android.os.Build;
import android.util.Log;

import com.applovin.impl.s3_2;
import com.inmobi.ads.InMobiAudio;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.chromium.net.UrlRequest;

import u.x_2;

public final class ActionRunnable implements Runnable {

    public final int type;

    public final Object value;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                CameraControlSession session = (CameraControlSession) this.value;
                // Reads the completer at run time, completes it with b(null) and clears it. If a
                // newer request replaced the old one, the newer one is completed; if none is
                // outstanding, nothing happens.
                F1.b.a_2<Void> completer = session.completer;
                if (completer != null) {
                    completer.b(null);
                    session.completer = null;
                }
                return;
            }
            case 1:
                InMobiAudio.a((InMobiAudio) this.value);
                return;
            case 2:
                Objects.onNotNull(((VastVideoAdPlayerView) ((VastVideoPlayerPresenter$c) this.value).this$0.vastVideoPlayerViewReference.get()), new s_2(1));
                return;
            case 3: {
                androidx.camera.video.internal.audio.d_2 audioSource = (androidx.camera.video.internal.audio.d_2) this.value;
                audioSource.k.set(false);
                androidx.camera.video.internal.audio.b audioStream = audioSource.g;
                // getAndSet(true) on c lets only the first run release the stream. A later run
                // skips straight to clearing f and c under the e lock.
                if (!audioStream.c.getAndSet(true)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        androidx.camera.video.internal.audio.b.a_2 callback = audioStream.k;
                        if (callback != null) {
                            d0.a_2.d(audioStream.a, callback);
                        }
                    }
                    audioStream.a.release();
                }
                synchronized (audioSource.e) {
                    audioSource.f = null;
                    audioSource.c.clear();
                }
                return;
            }
            case 4:
                s3_2.c((s3_2) this.value);
                return;
            case 5: {
                Iterator it = ((ra.a_2) this.value).b.entrySet().iterator();
                while (it.hasNext()) {
                    // Each entry gets its own try, so a RuntimeException on one entry is logged
                    // and the loop continues. Removing through the iterator keeps the iteration
                    // valid while the map shrinks.
                    try {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((Call) entry.getKey()).isCanceled()) {
                            it.remove();
                            ((UrlRequest) entry.getValue()).cancel();
                        }
                    } catch (RuntimeException e) {
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", e);
                    }
                }
                return;
            }
            default: {
                x_2.e_2.a_2 stateCallback = (x_2.e_2.a_2) this.value;
                // The b flag lets the L_2 task be posted at most once per callback, however often
                // this runs.
                if (!stateCallback.b.getAndSet(true)) {
                    stateCallback.this$1.this$0.c.execute(new L_2(stateCallback, 4));
                }
                return;
            }
        }
    }

    public ActionRunnable(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }
}
