/*
 * Consumer that uses a target captured at construction, with kind choosing the branch. Kind 0
 * forwards an MRAID state and the accepted callback to a static helper, and kind 1 appends an
 * accepted Companion to a captured list. Any other kind reports an impression for the accepted
 * banner to a captured listener.
 */
package consumers;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class ListDispatchT implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.y((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((List) this.target).add((Companion) obj);
                return;
            default:
                ((BannerView.EventListener) this.target).onAdImpression((BannerView) obj);
                return;
        }
    }

    public ListDispatchT(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
