/*
 * Applies a consumed value to a target chosen by kind: an inline description, a wrapper's
 * creatives, a loading error logged on a presenter, or a Boolean handed to
 * InterstitialAdActivity.e.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.List;

public final class VastFieldSetter implements Consumer {

    public final int kind;

    public final Object target;

    public VastFieldSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((InLine.Builder) target).setDescription((String) obj);
                return;
            case 1:
                ((Wrapper.Builder) target).setCreatives((List) obj);
                return;
            case 2:
                // The roles flip here: the target is the error message and the consumed value is
                // the presenter, and each accept builds a fresh exception from the same message.
                String str = (String) target;
                ((VastElementPresenter) obj).logError(new VastElementLoadingException(str));
                return;
            // Kinds 3 and above, and negative kinds, reach this branch.
            default:
                InterstitialAdActivity.e((InterstitialAdActivity) target, (Boolean) obj);
                return;
        }
    }
}
