/*
 * Pairs an integer kind with two objects; run casts them by kind and performs one action. Kind 1
 * tears down an a_2 recorder and reports success or failure through a completer. Kind 5 releases a
 * Surface and a SurfaceTexture. The remaining kinds pass the pair to calls on other classes.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.video.internal.audio.a_2;

import app.camera.control.ActionRunnable;

import com.google.android.gms.ads.LoadAdError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

import completion.CompletionAdapter;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class MultiTaskRunnable2 implements Runnable {

    /**
     * Values other than 0 to 5 reach the MRAIDNativeFeatureProvider branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // first = com.inmobi.media.y5_2, second = AdMetaInfo
                y5_2.y((y5_2) first, (AdMetaInfo) second);
                break;
            case 1: { // first = androidx.camera.video.internal.audio.a_2, second = CompletionAdapter.Completer
                a_2 recorder = (a_2) first;
                CompletionAdapter.Completer callback = (CompletionAdapter.Completer) second;
                try {
                    // Teardown runs only when g's ordinal is 0 or 1; any other state skips
                    // straight to completing the callback with null.
                    int ord = recorder.g.ordinal();
                    if (ord == 0 || ord == 1) {
                        recorder.b(null);
                        recorder.e.b.getAndSet(true);
                        androidx.camera.video.internal.audio.d_2 stream = recorder.d;
                        // getAndSet lets only the first caller that flips b queue the stream's
                        // follow-up task; later calls see true and queue nothing.
                        if (!stream.b.getAndSet(true)) {
                            stream.d.execute(new ActionRunnable(stream, 3));
                        }
                        recorder.d();
                        // The state becomes RELEASED only after the other teardown steps have
                        // finished.
                        recorder.c(a_2.e_2.RELEASED);
                    }
                    // The completer gets null both after teardown and when no teardown was needed.
                    callback.set(null);
                } catch (Throwable error) {
                    // A throw from any step goes to the completer as its failure rather than
                    // escaping run.
                    callback.setException(error);
                }
                break;
            }
            case 2: // first = com.applovin.impl.r1, second = String
                com.applovin.impl.r1.h((com.applovin.impl.r1) first, (String) second);
                break;
            case 3: // first = com.google.firebase.messaging.l_2, second = Intent
                ((com.google.firebase.messaging.l_2) first).a((Intent) second);
                break;
            case 4: // first = io.bidmachine...d_2.b, second = LoadAdError
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b.b(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b) first, (LoadAdError) second);
                break;
            case 5: { // first = Surface, second = SurfaceTexture; both are released
                Surface surface = (Surface) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                // Both objects are released unconditionally, the Surface first, so neither may be
                // used after this task runs.
                surface.release();
                texture.release();
                break;
            }
            default: // first = MRAIDNativeFeatureProvider, second = String
                MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) first, (String) second);
                break;
        }
    }
}
