/*
 * Applies a fixed set of MRAID orientation properties through the presenter's orientation manager,
 * using the context of whichever content view is passed to accept.
 */
package app.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class OrientationApplyConsumer implements Consumer {
    public final MraidPresenterImpl$a presenter;
    public final MraidOrientationProperties properties;

    public OrientationApplyConsumer(MraidPresenterImpl$a presenter, MraidOrientationProperties properties) {
        this.presenter = presenter;
        this.properties = properties;
    }

    @Override
    public final void accept(Object arg) {
        RichMediaAdContentView view = (RichMediaAdContentView) arg;
        // Unlike ExpandCallbackConsumer, no callback follows; the only effect is the orientation
        // change.
        presenter.this$0.orientationManager.applyOrientationProperties(view.getContext(), properties);
    }
}
