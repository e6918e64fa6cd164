/*
 * Dispatches on kind, combining the captured object with the accepted value. The branches send an
 * MRAID state to an interactor callback, feed a captured string into an accepted consumer, or set
 * a y position on an icon builder. Others pass a list and an exception to a parser helper, attach
 * a presenter to an element view, or give an accepted string and captured map to an interstitial
 * loader helper. Any kind outside 0 to 4 takes that last branch.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.HashMap;
import java.util.List;

public final class StateChainConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public StateChainConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidInteractor.y((MraidStateMachineFactory.State) x, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((Consumer) obj).accept((String) x);
                return;
            case 2:
                ((Icon.Builder) x).setYPosition((String) obj);
                return;
            case 3:
                VastTreeParser.e((List) x, (Exception) obj);
                return;
            case 4:
                VastElementView.d((VastElementView) x, (VastElementPresenter) obj);
                return;
            default:
                InterstitialCsmAdLoader.b((String) obj, (HashMap) x);
                return;
        }
    }
}
