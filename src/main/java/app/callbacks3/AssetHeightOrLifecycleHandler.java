/*
 * Routes one Consumer callback to one of four targets by the mode fixed at construction. The
 * accepted value becomes a companion builder's asset height or a media file builder's id, or an
 * observer passed with the stored lifecycle to ActivityLifecycle.d, or a loaded interstitial
 * reported to the stored listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class AssetHeightOrLifecycleHandler implements Consumer {
    /**
     * Picks the branch in accept; the target must match the type that branch casts to, or accept
     * throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public AssetHeightOrLifecycleHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((Companion.Builder) this.target).setAssetHeight((Float) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.target).setId((String) obj);
                return;
            case 2:
                ActivityLifecycle.d((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            // Mode 3 and any other value outside 0 to 2 land here.
            default:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) obj);
                return;
        }
    }
}
