/*
 * Casts a single target by kind and performs one action on it. Most kinds call static methods
 * elsewhere or close an MRAIDView. Kind 2 marks an element presenter as not shown and, if the
 * presenter has a view, runs an AnimationConsumer built on its animation helper with that view.
 */
package app.dispatch;

import androidx.lifecycle.ComputableLiveData;

import app.callbacks3.AnimationConsumer;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.y3_2;
import com.inmobi.media.N_2;
import com.inmobi.media.s8_2;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import elements.ElementPresenter;

import java.util.Objects;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class ViewActionRunnable implements Runnable {

    /**
     * Values other than 0 to 6 reach the MRAIDView branch.
     */
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // target = com.inmobi.media.N_2
                N_2.a((N_2) target);
                break;
            case 1: // target = com.inmobi.media.s8_2
                s8_2.b((s8_2) target);
                break;
            case 2: { // target = ElementPresenter
                ElementPresenter handle = (ElementPresenter) target;
                // shown is cleared before the view is fetched, so it ends false even when there is
                // no view to animate.
                handle.shown = false;

                VastElementView view = handle.getView();
                AnimationHelper animationHelper = handle.animationHelper;
                // A missing helper throws here even when the view is null and the consumer would
                // never run.
                Objects.requireNonNull(animationHelper);
                // onNotNull runs the consumer only for a non-null view.
                com.smaato.sdk.core.util.Objects.onNotNull(view, new AnimationConsumer(animationHelper, 2));
                break;
            }
            case 3: // target = ComputableLiveData
                ComputableLiveData.a((ComputableLiveData) target);
                break;
            case 4: // target = DtbOmSdkSessionManager
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) target);
                break;
            case 5: // target = com.applovin.impl.y3_2
                y3_2.i((y3_2) target);
                break;
            case 6: // target = VersionBasedDnsResourceCache
                VersionBasedDnsResourceCache.a((VersionBasedDnsResourceCache) target);
                break;
            default: // target = net.pubnative.lite.sdk.mraid.MRAIDView
                ((MRAIDView) target).close();
                break;
        }
    }
}
