/*
 * Runs one of three actions on the accepted argument, chosen by an integer kind fixed at
 * construction, with target holding the object the action works on. Kind 0 restores the original
 * orientation through the presenter held in target, kind 1 sets a VAST beacon id from the string
 * argument, and any other kind dismisses the dialog it is given.
 */
package app.dispatch;

import android.app.Dialog;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class DialogOrientationConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 and 1 are explicit, and every other value falls to the
     * dialog branch, which then needs target to be an e_2.
     */
    public final int kind;
    public final Object target;

    public DialogOrientationConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                RichMediaAdContentView view = (RichMediaAdContentView) arg;
                ((MraidPresenterImpl$a) target).this$0.orientationManager.restoreOriginalOrientation(view.getContext());
                break;
            case 1:
                ((VastBeacon.Builder) target).setId(((String) arg));
                break;
            default:
                Dialog dialog = (Dialog) arg;
                com.smaato.sdk.richmedia.widget.e_2 dialogHost = (com.smaato.sdk.richmedia.widget.e_2) target;
                dialog.dismiss();
                // Runs only after dismiss has returned, so the host's field a is set to null once
                // the dialog has been dismissed.
                dialogHost.a = null;
                break;
        }
    }
}
