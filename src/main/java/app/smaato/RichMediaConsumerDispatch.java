/*
 * Packs a stored value and a kind code into one Consumer, so a single class can serve six
 * callbacks. In kinds 0 to 4 the stored value is the receiver or first argument and the accepted
 * object is the input. In the default kind the roles flip.
 */
package app.smaato;

import android.widget.TextView;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Ad_2;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;

public final class RichMediaConsumerDispatch implements Consumer {

    public final int kind;

    public final Object value;

    /**
     * The value's type must match what the chosen kind casts it to; a mismatch only shows up as
     * ClassCastException when accept runs.
     */
    public RichMediaConsumerDispatch(final Object obj, final int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface.o((RichMediaLightModuleInterface) this.value, (DiRegistry) obj);
                return;
            case 1:
                ((Ad_2.Builder) this.value).setAdType((String) obj);
                return;
            case 2:
                ((Icon.Builder) this.value).setOffset((String) obj);
                return;
            case 3:
                ((Verification.Builder) this.value).setVerificationParameters((String) obj);
                return;
            case 4:
                InterstitialAdActivity.b((Long) this.value, (TextView) obj);
                return;
            // Any kind above 4 lands here, so the accepted object must be the listener and the
            // stored value must be the failure message string.
            default:
                ((ResizeManager.Listener) obj).onResizeFailed((String) this.value);
        }
    }
}
