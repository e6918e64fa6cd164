/*
 * One Consumer class serving six callbacks, each picked by the kind code. It can set the ad
 * parameters text on a builder, pass a parse exception and its list to a verification helper, give
 * a string to a presenter helper, or update a text view from a Long. It can also report a resize
 * with the close button, or pass a Tracking and a linked list to a tracker helper.
 */
package app.callbacks3;

import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;
import java.util.LinkedList;

public final class BuilderConsumer implements Consumer {
    /**
     * The values 0 to 4 select fixed cases; any other value lands on the default tracker branch.
     */
    public final int kind;
    public final Object target;

    public BuilderConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        // Each cast fits only its own branch, so the object given to the constructor must suit the
        // kind it is paired with.
        switch (this.kind) {
            case 0:
                ((AdParameters.Builder) this.target).setParameters((String) obj);
                return;
            case 1:
                VerificationParser.c((ArrayList) this.target, (Exception) obj);
                return;
            case 2:
                VastElementView.c((String) this.target, (VastElementPresenter) obj);
                return;
            case 3:
                InterstitialAdActivity.b((Long) this.target, (TextView) obj);
                return;
            case 4:
                ((ResizeManager.Listener) obj).onResized(((ResizeManager) this.target).d.getCloseButton());
                return;
            default:
                VastEventTrackerCreator.b((Tracking) this.target, (LinkedList) obj);
                return;
        }
    }
}
