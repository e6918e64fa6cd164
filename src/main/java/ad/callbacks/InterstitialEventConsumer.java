/*
 * Selects one of five actions by a kind code fixed at construction and applies it to a stored
 * target and the accepted value. Kind 0 hands the stored MRAID state and a callback to
 * MraidInteractor.y. Kinds 1 and 2 set fields on companion and media file builders, kind 3 hands
 * both objects to ActivityLifecycle.d, and every other code closes the interstitial through the
 * listener.
 */
package ad.callbacks;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class InterstitialEventConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public InterstitialEventConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((EventListener) this.target).onAdClosed((InterstitialAd) object);
                return;
            }
            case 0: {
                MraidInteractor.y((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: {
                ((Companion.Builder) this.target).setExpandedHeight((Float) object);
                return;
            }
            case 2: {
                ((MediaFile.Builder) this.target).setId((String) object);
                return;
            }
            // Kind 3 has no body, so control reaches the ActivityLifecycle call after the switch.
            case 3: 
        }
        ActivityLifecycle.d((ActivityLifecycle) this.target, (Lifecycle.Observer) object);
    }
}
