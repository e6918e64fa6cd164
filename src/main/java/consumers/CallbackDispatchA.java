/*
 * Implements the SDK Consumer as one class whose kind, fixed at construction, picks the action
 * applied to the accepted value, with target as the value captured for that action. Kinds 0 to 2
 * have their own cases; any other kind, such as 3 or -1, runs the default branch. Each branch
 * casts both target and argument, so pairing a kind with the wrong types fails with
 * ClassCastException.
 */
package consumers;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatchA implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.b((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((ArrayList) this.target).add((ParseError) obj);
                return;
            case 2:
                InLineParser.i((List) this.target, (Exception) obj);
                return;
            default:
                InterstitialAdActivity.g((Boolean) this.target, (ImageButton) obj);
                return;
        }
    }

    /**
     * Kind and target never change afterwards, so an instance always performs the same action.
     */
    public CallbackDispatchA(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
