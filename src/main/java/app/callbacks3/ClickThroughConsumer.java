/*
 * Runs one of four actions, picked by the kind fixed at construction, on each accepted value. It
 * can set a companion's click-through string, set a media file's maintain-aspect-ratio flag, pass
 * a lifecycle observer to ActivityLifecycle.c, or tell the stored EventListener that the given
 * interstitial ad opened.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class ClickThroughConsumer implements Consumer {

    public final int kind;
    public final Object obj;

    public ClickThroughConsumer(Object obj, int id) {
        this.kind = id;
        this.obj = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind other than 0, 1 and 2 reaches the default branch, which treats the stored
        // object as the listener and the argument as the ad.
        switch (this.kind) {
            case 0:
                ((Companion.Builder) this.obj).setCompanionClickThrough((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.obj).setMaintainAspectRatio((Boolean) obj);
                return;
            case 2:
                ActivityLifecycle.c((ActivityLifecycle) this.obj, (Lifecycle.Observer) obj);
                return;
            default:
                ((EventListener) this.obj).onAdOpened((InterstitialAd) obj);
                return;
        }
    }
}
