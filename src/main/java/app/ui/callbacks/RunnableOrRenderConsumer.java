/*
 * Casts its argument according to a variant fixed at construction and runs one action: 0 tells a
 * VAST element presenter listener that rendering happened, 1 runs a Runnable, and any other value
 * destroys a RichMediaWebView.
 */
package app.ui.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class RunnableOrRenderConsumer implements Consumer {
    // Selects which action accept() performs on its argument.
    public final int variant;

    @Override
    public final void accept(Object model) {
        // An argument of the wrong type for the chosen variant throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((VastElementPresenter.Listener) model).onVastElementRendered();
                return;
            case 1:
                ((Runnable) model).run();
                return;
            default:
                ((RichMediaWebView) model).destroy();
                return;
        }
    }

    public RunnableOrRenderConsumer(int i) {
        this.variant = i;
    }
}
