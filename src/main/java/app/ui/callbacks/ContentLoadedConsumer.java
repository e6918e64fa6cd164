/*
 * Consumer that tells each VastElementPresenter it receives that its content has loaded; other
 * types fail the cast.
 */
package app.ui.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ContentLoadedConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).onContentLoaded();
    }
}
