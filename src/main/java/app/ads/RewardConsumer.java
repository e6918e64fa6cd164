/*
 * A single Consumer type whose kind selects one of four actions. It can collect values into a
 * list, pass a Rect to an MRAID callback, report an MRAID error to a listener, or report a reward
 * to a rewarded listener.
 */
package app.ads;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import java.util.List;

public final class RewardConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public RewardConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Default handles kinds outside 0 to 2 and adds each accepted value, unchecked and in
            // arrival order, to the target list, including null and duplicates.
            default:
                ((List) target).add(obj);
                break;
            case 2:
                // In this branch target holds the Rect and the accepted value is the interactor
                // callback that receives it.
                MraidInteractor.F((Rect) target, (MraidInteractor.Callback) obj);
                break;
            case 1:
                // Target holds the MraidException and the accepted value is the ErrorListener it
                // is reported to.
                MraidJsProperties.b((MraidException) target, (ErrorListener) obj);
                break;
            case 0:
                ((EventListener) target).onAdReward((RewardedInterstitialAd) obj);
                break;
        }
    }
}
