/*
 * Consumer that combines a target captured at construction with the accepted value, with kind
 * choosing the branch. Kinds 0 and 1 forward both values to static helpers of the MRAID interactor
 * and presenter. Kind 2 and the default branch, reached by any kind outside 0 to 2, store the
 * accepted string on a captured VAST builder.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class MixedDispatchM implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.g((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                MraidPresenterImpl.d((MraidPresenterImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 2:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.target).setVastAdTagUri((String) obj);
                return;
        }
    }

    /**
     * Argument order is target first, kind second, as in the other dispatch classes.
     */
    public MixedDispatchM(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
