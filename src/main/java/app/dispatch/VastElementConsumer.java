/*
 * Performs one of three fixed actions on the accepted argument, chosen by kind. Kind 0 sends
 * Whatever.INSTANCE to a consumer, kind 1 tells a VAST element listener that rendering is done,
 * and other kinds call startSync through a chain of fields on the argument.
 */
package app.dispatch;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastElementConsumer implements Consumer {
    /**
     * No target is stored, so every branch acts on the argument alone.
     */
    public final int kind;

    public VastElementConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((Consumer) arg).accept(Whatever.INSTANCE);
                break;
            case 1:
                ((VastElementPresenter.Listener) arg).onVastElementRendered();
                break;
            default:
                ((com.smaato.sdk.core.browser.a_2) arg).b.d.startSync();
                break;
        }
    }
}
