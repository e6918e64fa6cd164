/*
 * Runnable wrapping one of seven actions on a stored target, with the action picked by the fixed
 * type when run is called. Each case casts the target to the class its handler expects, so a
 * target of the wrong class makes run throw ClassCastException.
 */
package app.dispatch5;

import callbacks.ResultHolder;

import com.amazon.device.ads.DTBAdRequest;
import com.applovin.impl.c2_2;
import com.inmobi.media.C0_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int type;

    public DeferredTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoPlayerView.j((VideoPlayerView)this.target);
                return;
            // Reports "not implemented" on the holder's result, which must be non-null at run
            // time.
            case 1:
                ((ResultHolder)this.target).result.notImplemented();
                return;
            case 2:
                DTBAdRequest.c((DTBAdRequest)this.target);
                return;
            case 3:
                c2_2.b((c2_2)this.target);
                return;
            case 4:
                SmaatoSdkRepository.n((Consumer)this.target);
                return;
            case 5:
                io.bidmachine.media3.ui.m_2.a((io.bidmachine.media3.ui.m_2)this.target);
                return;
            // Types 6 and above, and negatives, run this branch with a C0_2 target.
            default:
                com.inmobi.media.v0_2.a((C0_2)this.target);
        }
    }
}
