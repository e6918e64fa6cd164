/*
 * Consumer that detaches the view of each VastElementPresenter it receives; other argument types
 * fail the cast.
 */
package app.ui.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastViewDetacher implements Consumer {

    @Override
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).detachView();
    }
}
