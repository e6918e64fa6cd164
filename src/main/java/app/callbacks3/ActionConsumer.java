/*
 * Picks one of four actions with the kind code given at construction, and applies the stored
 * target together with the accepted value. The four actions are: add a parse error to a list,
 * attach a click listener to a view, report a close click with the close button, or pass a
 * Tracking and a linked list to a tracker helper.
 */
package app.callbacks3;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept. The values 0 to 2 pick fixed cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts it to, or accept throws
     * ClassCastException.
     */
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                ((ArrayList) this.target).add((ParseError) obj);
                return;
            case 1:
                ImageAdContentView.a((View) this.target, (View.OnClickListener) obj);
                return;
            case 2:
                ((ResizeManager.Listener) obj).onCloseClicked(((ResizeManager) this.target).d.getCloseButton());
                return;
            default:
                VastEventTrackerCreator.c((Tracking) this.target, (LinkedList) obj);
                return;
        }
    }
}
