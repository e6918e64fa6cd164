/*
 * Consumer whose kind decides what happens with a captured target. Kind 0 forwards an MRAID
 * placement type and the accepted callback to a static MraidInteractor helper. The other kinds
 * write the accepted value into a captured VAST builder, and any kind except 0 or 1 reaches the
 * default branch.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class BuilderDispatchF implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.x((PlacementType) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((Ad.Builder) this.target).setSequence((Integer) obj);
                return;
            default:
                ((Wrapper.Builder) this.target).setFollowAdditionalWrappers((Boolean) obj);
                return;
        }
    }

    public BuilderDispatchF(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
