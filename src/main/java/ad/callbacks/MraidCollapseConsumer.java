/*
 * Asks each MRAID callback it receives to process a collapse; it holds no state, so one instance
 * can be reused.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidCollapseConsumer
        implements Consumer {
    public MraidCollapseConsumer() {
    }

    @Override
    public final void accept(Object object) {
        ((MraidInteractor.Callback) object).processCollapse();
    }
}
