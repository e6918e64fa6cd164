/*
 * Consumer whose kind selects among three actions. Kind 0 sets an icon builder's horizontal
 * position from a String, and kind 1 reports an impression for the stored interstitial ad to the
 * received listener. Any other kind dismisses the received dialog and then resets a field on the
 * stored widget.
 */
package app.callbacks2;

import android.app.Dialog;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconPositionConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconPositionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final Icon.Builder builder = (Icon.Builder) target;
                builder.setXPosition((String) value);
                return;
            case 1:
                final EventListener listener = (EventListener) value;
                listener.onAdImpression((InterstitialAd) target);
                return;
            default:
                final Dialog dialog = (Dialog) value;
                final com.smaato.sdk.richmedia.widget.e_2 widget = (com.smaato.sdk.richmedia.widget.e_2) target;
                // getClass() here only forces a null check on the widget, so a null target throws
                // before the dialog is dismissed.
                widget.getClass();
                dialog.dismiss();
                widget.a = null;
        }
    }

}
