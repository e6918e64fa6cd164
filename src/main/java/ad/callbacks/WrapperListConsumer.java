/*
 * Routes each accepted value using a stored target and a kind code: kind 0 gives a Boolean target
 * and a callback to MraidInteractor.k, kind 1 appends the String to a target list, and other codes
 * set blocked ad categories on a Wrapper builder.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperListConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public WrapperListConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((Wrapper.Builder) this.target).setBlockedAdCategories((String) object);
                return;
            }
            case 0: {
                MraidInteractor.k((Boolean) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: 
        }
        ((List) this.target).add((String) object);
    }
}
