/*
 * Combines two stored values with the accepted argument according to kind. Kind 0 builds
 * ResizeParams from two rectangles and hands it to the accepted consumer. Kind 1 passes a loader,
 * a network and a delegate to InterstitialCsmAdLoader.a, and any other kind passes a tracker, a
 * player state and a list to VastEventTracker.a.
 */
package app.dispatch;

import android.graphics.Rect;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public final class ResizeParamsConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResizeParamsConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((Consumer) arg).accept(new ResizeParams(((Rect) first), (Rect) second));
                break;
            case 1:
                InterstitialCsmAdLoader.a(((InterstitialCsmAdLoader) first), (Network) second, ((InterstitialCsmBaseDelegate) arg));
                break;
            default:
                VastEventTracker.a(((VastEventTracker) first), ((PlayerState) second), ((List) arg));
                break;
        }
    }
}
