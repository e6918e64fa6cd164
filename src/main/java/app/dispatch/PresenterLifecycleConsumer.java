/*
 * Chooses by kind between two static helpers. Kind 0 passes the presenter held in target and the
 * accepted content view to MraidPresenterImpl.d. Any other kind passes the lifecycle held in
 * target and the accepted observer to AndroidXLifecycle.a.
 */
package app.dispatch;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class PresenterLifecycleConsumer implements Consumer {
    public final int kind;
    /**
     * Must be a MraidPresenterImpl when kind is 0 and an AndroidXLifecycle otherwise, or the cast
     * fails.
     */
    public final Object target;

    public PresenterLifecycleConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                MraidPresenterImpl.d((MraidPresenterImpl) target, (RichMediaAdContentView) arg);
                break;
            default:
                AndroidXLifecycle.a((AndroidXLifecycle) target, (Lifecycle.Observer) arg);
                break;
        }
    }
}
